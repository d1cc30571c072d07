/*
 * Carries a required articleId string and makes it parcelable so Android components can pass it
 * along. writeToParcel writes that one string, and the nested creator reads it back from the same
 * position.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class ZendeskDetailsDto implements Parcelable {
    public static final Parcelable.Creator<ZendeskDetailsDto> CREATOR = new ZendeskDetailsCreator();

    private final String articleId;

    public ZendeskDetailsDto(String articleId) {
        // Rejects a null id, including one read back from a Parcel that held null.
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no special objects such as file descriptors.
        return 0;
    }

    public static final class ZendeskDetailsCreator implements Parcelable.Creator<ZendeskDetailsDto> {
        @Override
        public final ZendeskDetailsDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Parcel values are read in write order, so this single readString must stay paired
            // with the single writeString below.
            return new ZendeskDetailsDto(parcel.readString());
        }

        @Override
        public final ZendeskDetailsDto[] newArray(int size) {
            return new ZendeskDetailsDto[size];
        }
    }

    public final String getArticleId() {
        return this.articleId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.articleId);
    }
}
