package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * <pre>
 * Mutation for a library
 * </pre>
 */
public interface LibraryMutationOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * Document to update
   * </pre>
   */
  boolean hasDocId();
  /**
   * <pre>
   * Document to update
   * </pre>
   */
  DocId getDocId();
  /**
   * <pre>
   * Document to update
   * </pre>
   */
  DocIdOrBuilder getDocIdOrBuilder();

  /**
   * <pre>
   * Delete
   * </pre>
   */
  boolean hasDeleted();
  /**
   * <pre>
   * Delete
   * </pre>
   */
  boolean getDeleted();

  /**
   * <pre>
   * Offer type to update
   * </pre>
   */
  boolean hasOfferType();
  /**
   * <pre>
   * Offer type to update
   * </pre>
   */
  int getOfferType();

  /**
   * <pre>
   * Document hash to update
   * </pre>
   */
  boolean hasDocumentHash();
  /**
   * <pre>
   * Document hash to update
   * </pre>
   */
  long getDocumentHash();

  /**
   * <pre>
   * App Specific Details
   * </pre>
   */
  boolean hasAppDetails();
  /**
   * <pre>
   * App Specific Details
   * </pre>
   */
  LibraryAppDetails getAppDetails();
  /**
   * <pre>
   * App Specific Details
   * </pre>
   */
  LibraryAppDetailsOrBuilder getAppDetailsOrBuilder();

  /**
   * <pre>
   * Subscription specific details
   * </pre>
   */
  boolean hasSubscriptionDetails();
  /**
   * <pre>
   * Subscription specific details
   * </pre>
   */
  LibrarySubscriptionDetails getSubscriptionDetails();
  /**
   * <pre>
   * Subscription specific details
   * </pre>
   */
  LibrarySubscriptionDetailsOrBuilder getSubscriptionDetailsOrBuilder();

  /**
   * <pre>
   * In-app specific details
   * </pre>
   */
  boolean hasInAppDetails();
  /**
   * <pre>
   * In-app specific details
   * </pre>
   */
  LibraryInAppDetails getInAppDetails();
  /**
   * <pre>
   * In-app specific details
   * </pre>
   */
  LibraryInAppDetailsOrBuilder getInAppDetailsOrBuilder();
}
