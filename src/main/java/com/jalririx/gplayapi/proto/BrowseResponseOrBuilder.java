/*
 * Read-only view of a browse response, shared by the message and its builder. It holds optional
 * strings, ints and a family-safe flag, three repeated lists and a nested BrowseTab. Text fields
 * come as a String or as a raw ByteString, and repeated fields as a list, by index or by count.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BrowseResponseOrBuilder extends MessageOrBuilder {
    String getContentsUrl();

    ByteString getContentsUrlBytes();

    boolean hasContentsUrl();

    ByteString getServerLogsCookie();

    boolean hasServerLogsCookie();

    /**
     * Categories and breadcrumbs both hold BrowseLink entries, and getCategory(i) takes i from 0
     * to getCategoryCount() minus one.
     */
    List<BrowseLink> getCategoryList();

    BrowseLink getCategory(int i);

    int getCategoryCount();

    List<? extends BrowseLinkOrBuilder> getCategoryOrBuilderList();

    BrowseLinkOrBuilder getCategoryOrBuilder(int i);

    String getTitle();

    ByteString getTitleBytes();

    boolean hasTitle();

    String getShareUrl();

    ByteString getShareUrlBytes();

    boolean hasShareUrl();

    /**
     * The plain getter returns a value even when the flag is unset, so hasIsFamilySafe() is what
     * tells an unset flag from a set one.
     */
    boolean getIsFamilySafe();

    boolean hasIsFamilySafe();

    List<BrowseLink> getBreadcrumbList();

    BrowseLink getBreadcrumb(int i);

    int getBreadcrumbCount();

    List<? extends BrowseLinkOrBuilder> getBreadcrumbOrBuilderList();

    BrowseLinkOrBuilder getBreadcrumbOrBuilder(int i);

    List<QuickLink> getQuickLinkList();

    QuickLink getQuickLink(int i);

    int getQuickLinkCount();

    List<? extends QuickLinkOrBuilder> getQuickLinkOrBuilderList();

    QuickLinkOrBuilder getQuickLinkOrBuilder(int i);

    /**
     * Check the matching has-method before relying on a tab index, because the getter returns a
     * value whether or not the field was set.
     */
    int getLandingTabIndex();

    boolean hasLandingTabIndex();

    String getPromoUrl();

    ByteString getPromoUrlBytes();

    boolean hasPromoUrl();

    int getBackendId();

    boolean hasBackendId();

    int getQuickLinkTabIndex();

    boolean hasQuickLinkTabIndex();

    int getQuickLinkFallbackTabIndex();

    boolean hasQuickLinkFallbackTabIndex();

    BrowseTab getBrowseTab();

    BrowseTabOrBuilder getBrowseTabOrBuilder();

    boolean hasBrowseTab();
}
