/*
 * Holds one offer's discount code, percentage, discounted and original prices, title, description,
 * optional pet name, screen name and ProductType, and passes it between Android components as a
 * Parcelable. The Moshi annotation requests a generated JSON adapter, and Keep stops the class
 * from being stripped by shrinking. writeToParcel and ParcelCreator must keep the same field
 * order, because a Parcel stores values by position, not by name.
 */
package com.bralator.melmeno.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import shop.products.ProductType;

/**
 * Carries offer metadata: discount, prices, texts and product type.
 */
@JsonClass(generateAdapter = true)
@Keep
public final class OfferDetailsDto implements Parcelable {
    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<OfferDetailsDto> CREATOR = new ParcelCreator();
    private final String discountCode;
    private final double discountPercentage;
    private final String offerDescription;
    private final String offerTitle;
    private final double originalPrice;
    private final String petName;
    private final double priceAfterDiscount;
    private final ProductType productType;
    private final String screenName;

    public static final class ParcelCreator implements Creator<OfferDetailsDto> {
        @Override
        public final OfferDetailsDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel wrote: code, then percentage, discounted
            // price and original price, then title, description, pet name, screen name and finally
            // the enum name; ProductType.valueOf throws if the stored name matches no constant.
            return new OfferDetailsDto(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ProductType.valueOf(parcel.readString()));
        }

        @Override
        public final OfferDetailsDto[] newArray(int size) {
            return new OfferDetailsDto[size];
        }
    }

    /**
     * The three doubles arrive as percentage, discounted price, original price; swapping two
     * arguments would still compile but mix up the prices.
     */
    public OfferDetailsDto(String discountCode, double discountPercentage, double priceAfterDiscount, double originalPrice, String offerTitle, String offerDescription, String petName, String screenName, ProductType productType) {
        // Every string except petName, plus the product type, is checked and throws on null;
        // petName alone may be null.
        Intrinsics.checkNotNullParameter(discountCode, "discountCode");
        Intrinsics.checkNotNullParameter(offerTitle, "offerTitle");
        Intrinsics.checkNotNullParameter(offerDescription, "offerDescription");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.discountCode = discountCode;
        this.discountPercentage = discountPercentage;
        this.priceAfterDiscount = priceAfterDiscount;
        this.originalPrice = originalPrice;
        this.offerTitle = offerTitle;
        this.offerDescription = offerDescription;
        this.petName = petName;
        this.screenName = screenName;
        this.productType = productType;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final String getDiscountCode() {
        return this.discountCode;
    }

    public final double getDiscountPercentage() {
        return this.discountPercentage;
    }

    public final String getOfferDescription() {
        return this.offerDescription;
    }

    public final String getOfferTitle() {
        return this.offerTitle;
    }

    public final double getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getPetName() {
        return this.petName;
    }

    public final double getPriceAfterDiscount() {
        return this.priceAfterDiscount;
    }

    public final ProductType getProductType() {
        return this.productType;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.discountCode);
        out.writeDouble(this.discountPercentage);
        out.writeDouble(this.priceAfterDiscount);
        out.writeDouble(this.originalPrice);
        out.writeString(this.offerTitle);
        out.writeString(this.offerDescription);
        out.writeString(this.petName);
        out.writeString(this.screenName);
        // The enum travels as its constant name, so renaming a constant makes valueOf fail for
        // parcels written under the old name.
        out.writeString(this.productType.name());
    }
}
