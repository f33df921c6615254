package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * <pre>
 * Details for a subscription
 * </pre>
 */
public interface LibrarySubscriptionDetailsOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * Time when this subscription will become valid
   * </pre>
   */
  boolean hasInitiationTimestamp();
  /**
   * <pre>
   * Time when this subscription will become valid
   * </pre>
   */
  long getInitiationTimestamp();

  /**
   * <pre>
   * Time when this subscription will expire
   * </pre>
   */
  boolean hasValidUntilTimestamp();
  /**
   * <pre>
   * Time when this subscription will expire
   * </pre>
   */
  long getValidUntilTimestamp();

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

  /**
   * <pre>
   * Time when this subscription trial will expire
   * </pre>
   */
  boolean hasTrialUntilTimestamp();
  /**
   * <pre>
   * Time when this subscription trial will expire
   * </pre>
   */
  long getTrialUntilTimestamp();

  /**
   * <pre>
   * Flag indicating that the subscription auto-renews
   * </pre>
   */
  boolean hasAutoRenewing();
  /**
   * <pre>
   * Flag indicating that the subscription auto-renews
   * </pre>
   */
  boolean getAutoRenewing();
}
