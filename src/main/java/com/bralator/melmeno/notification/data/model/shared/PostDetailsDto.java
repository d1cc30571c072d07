/*
 * Identifies a post, and optionally a comment on it, for a notification, and passes these through
 * Android Parcels. postId and postType are required, while commentId may be null. writeToParcel
 * and PostDetailsDtoCreator must agree on the order commentId, postId, postType.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.social.dto.PostType;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class PostDetailsDto implements Parcelable {
    public static final Parcelable.Creator<PostDetailsDto> CREATOR = new PostDetailsDtoCreator();
    private final String commentId;
    private final String postId;
    private final PostType postType;

    public PostDetailsDto(String commentId, String postId, PostType postType) {
        // Both checks fail fast on a null argument; commentId gets no check and may be null.
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(postType, "postType");
        this.commentId = commentId;
        this.postId = postId;
        this.postType = postType;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final PostType getPostType() {
        return this.postType;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString accepts null, so a missing commentId is carried as null and read back as
        // null.
        out.writeString(this.commentId);
        out.writeString(this.postId);
        // postType travels as its constant name, matched by PostType.valueOf on the way back.
        out.writeString(this.postType.name());
    }

    public static final class PostDetailsDtoCreator implements android.os.Parcelable.Creator<PostDetailsDto> {
        @Override // android.os.Parcelable.Creator
        public final PostDetailsDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order. A null or unknown name makes PostType.valueOf throw, and a
            // parcel holding no postId fails the constructor's null check.
            return new PostDetailsDto(parcel.readString(), parcel.readString(), PostType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final PostDetailsDto[] newArray(int size) {
            return new PostDetailsDto[size];
        }
    }
}
