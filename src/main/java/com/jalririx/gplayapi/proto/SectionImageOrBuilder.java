/*
 * Read-only accessors for the repeated image-container list, implemented by SectionImage and its
 * Builder: the whole list, a count, by index, or as message-or-builder views.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface SectionImageOrBuilder extends MessageOrBuilder {
    List<ImageContainer> getImageContainerList();

    ImageContainer getImageContainer(int index);

    int getImageContainerCount();

    List<? extends ImageContainerOrBuilder> getImageContainerOrBuilderList();

    ImageContainerOrBuilder getImageContainerOrBuilder(int index);
}
