/*
 * Read-only view shared by a message and its builder. It exposes an optional flag with a has/get
 * pair, a repeated AvailablePromoOffer field in list, indexed, count and OrBuilder forms, and an
 * optional RedeemedPromoOffer.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface CheckPromoOfferResponseOrBuilder extends
        MessageOrBuilder {

    boolean hasCheckoutTokenRequired();
    boolean getCheckoutTokenRequired();

    List<AvailablePromoOffer> getAvailableOfferList();
    AvailablePromoOffer getAvailableOffer(int index);
    int getAvailableOfferCount();
    List<? extends AvailablePromoOfferOrBuilder>
    getAvailableOfferOrBuilderList();
    AvailablePromoOfferOrBuilder getAvailableOfferOrBuilder(
            int index);

    /**
     * hasRedeemedOffer tells whether the nested message was set, since the getter's result alone
     * may not show this.
     */
    boolean hasRedeemedOffer();
    RedeemedPromoOffer getRedeemedOffer();
    RedeemedPromoOfferOrBuilder getRedeemedOfferOrBuilder();
}
