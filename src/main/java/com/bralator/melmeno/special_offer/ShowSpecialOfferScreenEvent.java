/*
 * Wraps one OfferDetailsDto in an immutable holder whose constructor rejects null and whose only
 * accessor returns that same reference. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.bralator.melmeno.special_offer;

import androidx.annotation.Keep;

import com.bralator.melmeno.shop.model.OfferDetailsDto;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ShowSpecialOfferScreenEvent {
    private final OfferDetailsDto offerDetailsDto;

    public ShowSpecialOfferScreenEvent(OfferDetailsDto offerDetailsDto) {
        Intrinsics.checkNotNullParameter(offerDetailsDto, "offerDetailsDto");
        this.offerDetailsDto = offerDetailsDto;
    }

    public final OfferDetailsDto getOfferDetailsDto() {
        return this.offerDetailsDto;
    }
}
