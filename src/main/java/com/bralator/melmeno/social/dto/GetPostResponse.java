/*
 * Holds a feed item together with a notification id. Both must be non-null at construction, and
 * the object can be passed through an Android Parcel. With generateAdapter set, Moshi serialises
 * it through GetPostResponseJsonAdapter. Parcelling writes the feed item's own parcel data
 * followed by the id string, and ParcelCreator reads them back in that same order.
 */
package com.bralator.melmeno.social.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
/**
 * Used to get a single post and notification id
 */
public final class GetPostResponse implements Parcelable {
    /**
     * Android's Parcelable contract requires a public static CREATOR, which is used to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<GetPostResponse> CREATOR = new ParcelCreator();

    private final FeedItemDto feedItemDto;
    private final String notificationId;

    public GetPostResponse(FeedItemDto feedItemDto, String notificationId) {
        Intrinsics.checkNotNullParameter(feedItemDto, "feedItemDto");
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        this.feedItemDto = feedItemDto;
        this.notificationId = notificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final FeedItemDto getFeedItemDto() {
        return this.feedItemDto;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The feed item is written first and the id second; createFromParcel reads in this order,
        // so the two methods must change together.
        this.feedItemDto.writeToParcel(out, flags);
        out.writeString(this.notificationId);
    }

    public static final class ParcelCreator implements Parcelable.Creator<GetPostResponse> {
        @Override
        public final GetPostResponse createFromParcel(Parcel inParcel) {
            Intrinsics.checkNotNullParameter(inParcel, "parcel");
            // readString may return null. The constructor's non-null check then throws instead of
            // creating an instance without an id.
            return new GetPostResponse(FeedItemDto.CREATOR.createFromParcel(inParcel), inParcel.readString());
        }

        @Override
        public final GetPostResponse[] newArray(int size) {
            return new GetPostResponse[size];
        }
    }
}
