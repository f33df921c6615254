/*
 * Read accessors for one browse tab: optional text fields for the title, list URL, banner URL and
 * two section titles, a logs cookie, a backend id, and repeated BrowseLink and QuickLink entries.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BrowseTabOrBuilder extends MessageOrBuilder {
    String getTitle();

    ByteString getTitleBytes();

    boolean hasTitle();

    String getListUrl();

    ByteString getListUrlBytes();

    boolean hasListUrl();

    /**
     * The cookie is raw bytes with no String form, unlike the text fields around it.
     */
    ByteString getServerLogsCookie();

    boolean hasServerLogsCookie();

    int getBackendId();

    boolean hasBackendId();

    List<BrowseLink> getBrowseLinkList();

    BrowseLink getBrowseLink(int i);

    int getBrowseLinkCount();

    List<? extends BrowseLinkOrBuilder> getBrowseLinkOrBuilderList();

    BrowseLinkOrBuilder getBrowseLinkOrBuilder(int i);

    List<QuickLink> getQuickLinkList();

    QuickLink getQuickLink(int i);

    int getQuickLinkCount();

    /**
     * The OrBuilder list lets callers read entries without first turning them into built messages.
     */
    List<? extends QuickLinkOrBuilder> getQuickLinkOrBuilderList();

    QuickLinkOrBuilder getQuickLinkOrBuilder(int i);

    String getHighlightsBannerUrl();

    ByteString getHighlightsBannerUrlBytes();

    boolean hasHighlightsBannerUrl();

    String getCategoriesTitle();

    ByteString getCategoriesTitleBytes();

    boolean hasCategoriesTitle();

    String getQuickLinkTitle();

    ByteString getQuickLinkTitleBytes();

    boolean hasQuickLinkTitle();
}
