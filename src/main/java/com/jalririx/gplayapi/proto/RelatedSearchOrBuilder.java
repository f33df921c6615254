package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by RelatedSearch and its Builder, so code can read fields from either without
 * building a message.
 */
public interface RelatedSearchOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>optional string searchUrl = 1;</code>
   */
  boolean hasSearchUrl();
  /**
   * <code>optional string searchUrl = 1;</code>
   */
  String getSearchUrl();
  /**
   * <code>optional string searchUrl = 1;</code>
   */
  ByteString
      getSearchUrlBytes();

  /**
   * <code>optional string header = 2;</code>
   */
  boolean hasHeader();
  /**
   * <code>optional string header = 2;</code>
   */
  String getHeader();
  /**
   * <code>optional string header = 2;</code>
   */
  ByteString
      getHeaderBytes();

  /**
   * <code>optional int32 backendId = 3;</code>
   */
  boolean hasBackendId();
  /**
   * <code>optional int32 backendId = 3;</code>
   */
  int getBackendId();

  /**
   * <code>optional int32 docType = 4 [default = 1];</code>
   */
  boolean hasDocType();
  /**
   * <code>optional int32 docType = 4 [default = 1];</code>
   */
  int getDocType();

  /**
   * <code>optional bool current = 5;</code>
   */
  boolean hasCurrent();
  /**
   * <code>optional bool current = 5;</code>
   */
  boolean getCurrent();
}
