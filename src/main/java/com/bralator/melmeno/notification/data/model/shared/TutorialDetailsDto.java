/*
 * Carries the IntroductionStep that a tutorial notification refers to and passes it through
 * Android Parcels as the step's constant name.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import navigation.IntroductionStep;

@JsonClass(generateAdapter = true)
@Keep
public final class TutorialDetailsDto implements Parcelable {
    public static final Parcelable.Creator<TutorialDetailsDto> CREATOR = new TutorialDetailsDtoCreator();
    private final IntroductionStep type;

    public TutorialDetailsDto(IntroductionStep type) {
        // The step is required; a null argument fails here.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final IntroductionStep getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The only parcel entry is this one string, which createFromParcel reads back.
        out.writeString(this.type.name());
    }

    public static final class TutorialDetailsDtoCreator implements android.os.Parcelable.Creator<TutorialDetailsDto> {
        @Override // android.os.Parcelable.Creator
        public final TutorialDetailsDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws if the string is null or no longer names a constant, so an unreadable
            // parcel fails rather than producing a null step.
            return new TutorialDetailsDto(IntroductionStep.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final TutorialDetailsDto[] newArray(int size) {
            return new TutorialDetailsDto[size];
        }
    }
}
