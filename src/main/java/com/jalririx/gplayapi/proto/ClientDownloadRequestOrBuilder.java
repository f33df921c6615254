/*
 * Read-only accessors shared by a client download request message and its builder. Fields are
 * scalars (android id, length, download type, user-initiated flag), strings (URL, file basename,
 * locale), nested ApkInfo, Digests and SignatureInfo messages, repeated strings, and a repeated
 * list of Resource entries.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ClientDownloadRequestOrBuilder extends MessageOrBuilder {
    long getAndroidId();

    ClientDownloadRequest.ApkInfo getApkInfo();

    /**
     * Each nested message can be read as the message itself or through its OrBuilder interface,
     * which exposes the same fields read-only.
     */
    ClientDownloadRequest.ApkInfoOrBuilder getApkInfoOrBuilder();

    /**
     * Each repeated string field offers four reads: the element at an index, its raw bytes, the
     * count, and the whole list. Valid indexes run from 0 to the count minus one.
     */
    String getClientAsn(int index);

    ByteString getClientAsnBytes(int index);

    int getClientAsnCount();

    List<String> getClientAsnList();

    ClientDownloadRequest.Digests getDigests();

    ClientDownloadRequest.DigestsOrBuilder getDigestsOrBuilder();

    int getDownloadType();

    String getFileBasename();

    ByteString getFileBasenameBytes();

    long getLength();

    String getLocale();

    ByteString getLocaleBytes();

    String getOriginatingPackages(int index);

    ByteString getOriginatingPackagesBytes(int index);

    int getOriginatingPackagesCount();

    List<String> getOriginatingPackagesList();

    ClientDownloadRequest.SignatureInfo getOriginatingSignature();

    ClientDownloadRequest.SignatureInfoOrBuilder getOriginatingSignatureOrBuilder();

    ClientDownloadRequest.Resource getResources(int index);

    int getResourcesCount();

    List<ClientDownloadRequest.Resource> getResourcesList();

    ClientDownloadRequest.ResourceOrBuilder getResourcesOrBuilder(int index);

    List<? extends ClientDownloadRequest.ResourceOrBuilder> getResourcesOrBuilderList();

    ClientDownloadRequest.SignatureInfo getSignature();

    ClientDownloadRequest.SignatureInfoOrBuilder getSignatureOrBuilder();

    String getUrl();

    ByteString getUrlBytes();

    boolean getUserInitiated();

    /**
     * Only singular fields have a has method. It tells an explicit zero, false or empty value
     * apart from an absent one.
     */
    boolean hasAndroidId();

    boolean hasApkInfo();

    boolean hasDigests();

    boolean hasDownloadType();

    boolean hasFileBasename();

    boolean hasLength();

    boolean hasLocale();

    boolean hasOriginatingSignature();

    boolean hasSignature();

    boolean hasUrl();

    boolean hasUserInitiated();
}
