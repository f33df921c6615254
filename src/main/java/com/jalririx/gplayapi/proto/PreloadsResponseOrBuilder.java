/*
 * Read accessors shared by a PreloadsResponse message and its builder: one optional config preload
 * and a repeated list of app preloads, readable by index, by count or as a list.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface PreloadsResponseOrBuilder
        extends MessageOrBuilder {
    boolean hasConfigPreload();

    PreloadsResponse.Preload getConfigPreload();

    PreloadsResponse.PreloadOrBuilder getConfigPreloadOrBuilder();

    List<PreloadsResponse.Preload> getAppPreloadList();

    PreloadsResponse.Preload getAppPreload(int index);

    int getAppPreloadCount();

    List<? extends PreloadsResponse.PreloadOrBuilder> getAppPreloadOrBuilderList();

    PreloadsResponse.PreloadOrBuilder getAppPreloadOrBuilder(
            int index
    );
}
