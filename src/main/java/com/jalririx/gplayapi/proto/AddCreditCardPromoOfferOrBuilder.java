package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by AddCreditCardPromoOffer and its Builder. Each text field has a presence
 * check, a String getter and a ByteString getter that returns the raw encoded bytes.
 */
public interface AddCreditCardPromoOfferOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AddCreditCardPromoOffer)
    MessageOrBuilder {

  /**
   * @return Whether the offerTitle field is set.
   */
  boolean hasOfferTitle();

  /**
   * @return The offerTitle.
   */
  String getOfferTitle();

  /**
   * @return The bytes for offerTitle.
   */
  ByteString
      getOfferTitleBytes();

  /**
   * @return Whether the image field is set.
   */
  boolean hasImage();

  /**
   * @return The image.
   */
  Image getImage();

  /**
   * Gives read access to the image without forcing a built message, so it may return a Builder.
   */
  ImageOrBuilder getImageOrBuilder();

  /**
   * @return Whether the descriptionHtml field is set.
   */
  boolean hasDescriptionHtml();

  /**
   * @return The descriptionHtml.
   */
  String getDescriptionHtml();

  /**
   * @return The bytes for descriptionHtml.
   */
  ByteString
      getDescriptionHtmlBytes();

  /**
   * @return Whether the headerText field is set.
   */
  boolean hasHeaderText();

  /**
   * @return The headerText.
   */
  String getHeaderText();

  /**
   * @return The bytes for headerText.
   */
  ByteString
      getHeaderTextBytes();

  /**
   * @return Whether the introductoryTextHtml field is set.
   */
  boolean hasIntroductoryTextHtml();

  /**
   * @return The introductoryTextHtml.
   */
  String getIntroductoryTextHtml();

  /**
   * @return The bytes for introductoryTextHtml.
   */
  ByteString
      getIntroductoryTextHtmlBytes();

  /**
   * @return Whether the noActionDescription field is set.
   */
  boolean hasNoActionDescription();

  /**
   * @return The noActionDescription.
   */
  String getNoActionDescription();

  /**
   * @return The bytes for noActionDescription.
   */
  ByteString
      getNoActionDescriptionBytes();

  /**
   * @return Whether the termsAndConditionsHtml field is set.
   */
  boolean hasTermsAndConditionsHtml();

  /**
   * @return The termsAndConditionsHtml.
   */
  String getTermsAndConditionsHtml();

  /**
   * @return The bytes for termsAndConditionsHtml.
   */
  ByteString
      getTermsAndConditionsHtmlBytes();
}
