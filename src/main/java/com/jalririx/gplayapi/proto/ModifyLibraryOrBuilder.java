/*
 * Read-only view shared by the message and its Builder, giving each of the three string fields a
 * presence check, a text getter and a raw-bytes getter.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ModifyLibraryOrBuilder extends MessageOrBuilder {
  boolean hasId();

  String getId();

  ByteString getIdBytes();

  boolean hasPackageToAdd();

  String getPackageToAdd();

  ByteString getPackageToAddBytes();

  boolean hasPackageToRemove();

  String getPackageToRemove();

  ByteString getPackageToRemoveBytes();
}
