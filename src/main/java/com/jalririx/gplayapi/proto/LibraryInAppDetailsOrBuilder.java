package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * <pre>
 * Details for an inapp purchase
 * </pre>
 */
public interface LibraryInAppDetailsOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * Signed purchase request
   * </pre>
   */
  boolean hasSignedPurchaseData();
  /**
   * <pre>
   * Signed purchase request
   * </pre>
   */
  String getSignedPurchaseData();
  /**
   * <pre>
   * Signed purchase request
   * </pre>
   */
  ByteString
      getSignedPurchaseDataBytes();

  /**
   * <pre>
   * Signature for the purchase data
   * </pre>
   */
  boolean hasSignature();
  /**
   * <pre>
   * Signature for the purchase data
   * </pre>
   */
  String getSignature();
  /**
   * <pre>
   * Signature for the purchase data
   * </pre>
   */
  ByteString
      getSignatureBytes();
}
