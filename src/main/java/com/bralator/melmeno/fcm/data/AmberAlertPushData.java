/*
 * Immutable id-plus-post value that Moshi builds from JSON through AmberAlertPushDataJsonAdapter
 * and that can also travel in a Parcel. writeToParcel and Creator must write and read the fields
 * in the same order.
 */
package com.bralator.melmeno.fcm.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class AmberAlertPushData implements Parcelable {

    /**
     * Android looks up this static CREATOR by name when unparcelling.
     */
    public static final Parcelable.Creator<AmberAlertPushData> CREATOR = new Creator();

    private final String id;

    private final PushSocialPostDto post;

    public AmberAlertPushData(String id, PushSocialPostDto post2) {

        Intrinsics.checkNotNullParameter(id, "id");

        Intrinsics.checkNotNullParameter(post2, "post");

        this.id = id;
        this.post = post2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final PushSocialPostDto getPost() {
        return this.post;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        Intrinsics.checkNotNullParameter(parcel, "out");

        // Order matters: id goes first, then post's own fields go inline with no null marker, and
        // createFromParcel reads them back in that order.
        parcel.writeString(this.id);
        this.post.writeToParcel(parcel, i);
    }

    public static final class Creator implements Parcelable.Creator<AmberAlertPushData> {
        @Override
        public final AmberAlertPushData createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // A null string from readString would fail the constructor's id check.
            return new AmberAlertPushData(
                    parcel.readString(), PushSocialPostDto.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final AmberAlertPushData[] newArray(int i) {
            return new AmberAlertPushData[i];
        }
    }
}
