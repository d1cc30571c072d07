/*
 * Describes what a notification leads to: a navigation event type plus up to ten optional detail
 * objects. Moshi maps it from JSON, and Android passes it inside a Parcel. writeToParcel stores
 * the type as its enum constant name, then writes each optional part as a presence flag followed
 * by that part's own parcel data. The creator reads them back in exactly the same sequence, so
 * adding, removing or reordering a field means changing both sides together.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import navigation.NavigationEvent;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.bralator.melmeno.shop.model.OfferDetailsDto;
import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class NotificationActionDto implements Parcelable {

    /**
     * Android locates this field by name to rebuild the action; reading it calls into each nested
     * type's CREATOR in turn.
     */
    public static final Parcelable.Creator<NotificationActionDto> CREATOR = new NotificationActionCreator();

    /**
     * This field must be non-null when the object is parcelled, because writeToParcel calls name()
     * on it; the other ten fields may be null.
     */
    private final NavigationEvent type;

    private final BadgeDetailsDto badge;

    private final InviteDetailsDto invite;

    private final PostDetailsDto post;

    private final TutorialDetailsDto tutorial;

    private final SmallUser user;

    private final SmallPet pet;

    private final ZendeskDetailsDto zendesk;

    private final UnlostPetFoundDetailsDto petFound;

    private final UpfReportDto upfReport;

    private final OfferDetailsDto offerDetails;

    public NotificationActionDto(NavigationEvent type, BadgeDetailsDto badge, InviteDetailsDto invite, PostDetailsDto post, TutorialDetailsDto tutorial, SmallUser user, SmallPet pet, ZendeskDetailsDto zendesk, UnlostPetFoundDetailsDto petFound, UpfReportDto upfReport, OfferDetailsDto offerDetails) {
        this.type = type;
        this.badge = badge;
        this.invite = invite;
        this.post = post;
        this.tutorial = tutorial;
        this.user = user;
        this.pet = pet;
        this.zendesk = zendesk;
        this.petFound = petFound;
        this.upfReport = upfReport;
        this.offerDetails = offerDetails;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written directly, so no content flags are reported.
        return 0;
    }

    public final BadgeDetailsDto getBadge() {
        return this.badge;
    }

    public final InviteDetailsDto getInvite() {
        return this.invite;
    }

    public final OfferDetailsDto getOfferDetails() {
        return this.offerDetails;
    }

    public final SmallPet getPet() {
        return this.pet;
    }

    public final UnlostPetFoundDetailsDto getPetFound() {
        return this.petFound;
    }

    public final PostDetailsDto getPost() {
        return this.post;
    }

    public final TutorialDetailsDto getTutorial() {
        return this.tutorial;
    }

    public final NavigationEvent getType() {
        return this.type;
    }

    public final UpfReportDto getUpfReport() {
        return this.upfReport;
    }

    public final SmallUser getUser() {
        return this.user;
    }

    public final ZendeskDetailsDto getZendesk() {
        return this.zendesk;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The enum is stored by its constant name, so the reader's valueOf throws
        // IllegalArgumentException if the receiving code has no constant with that name.
        out.writeString(this.type.name());
        BadgeDetailsDto badgeDetailsDto = this.badge;
        // 0 means absent and 1 means present; a part's data follows its flag only when it is
        // present, so a null part costs a single int.
        if (badgeDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested DTO writes its own fields here, and its CREATOR must consume exactly
            // those values, or every field after it is misread.
            badgeDetailsDto.writeToParcel(out, flags);
        }
        InviteDetailsDto inviteDetailsDto = this.invite;
        if (inviteDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            inviteDetailsDto.writeToParcel(out, flags);
        }
        PostDetailsDto postDetailsDto = this.post;
        if (postDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            postDetailsDto.writeToParcel(out, flags);
        }
        TutorialDetailsDto tutorialDetailsDto = this.tutorial;
        if (tutorialDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            tutorialDetailsDto.writeToParcel(out, flags);
        }
        SmallUser smallUser = this.user;
        if (smallUser == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // SmallUser and SmallPet use their own Parcelable layouts, which their CREATORs read
            // back in this same position.
            smallUser.writeToParcel(out, flags);
        }
        SmallPet smallPet = this.pet;
        if (smallPet == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            smallPet.writeToParcel(out, flags);
        }
        ZendeskDetailsDto zendeskDetailsDto = this.zendesk;
        if (zendeskDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            zendeskDetailsDto.writeToParcel(out, flags);
        }
        UnlostPetFoundDetailsDto unlostPetFoundDetailsDto = this.petFound;
        if (unlostPetFoundDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            unlostPetFoundDetailsDto.writeToParcel(out, flags);
        }
        UpfReportDto upfReportDto = this.upfReport;
        if (upfReportDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            upfReportDto.writeToParcel(out, flags);
        }
        OfferDetailsDto offerDetailsDto = this.offerDetails;
        if (offerDetailsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            offerDetailsDto.writeToParcel(out, flags);
        }
    }

    public static final class NotificationActionCreator implements Parcelable.Creator<NotificationActionDto> {

        @Override
        public final NotificationActionDto createFromParcel(Parcel parcel) {
            // Arguments run left to right, so each readInt is followed straight away by that
            // part's CREATOR before the next flag is read. For example, with only invite set, the
            // parcel holds the type name, 0, 1, the invite's four strings and then eight 0s, which
            // yields a DTO where only type and invite are non-null. Any nonzero flag counts as
            // present, and the last test is only written the other way round.
            return new NotificationActionDto(NavigationEvent.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : BadgeDetailsDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : InviteDetailsDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PostDetailsDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : TutorialDetailsDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : SmallUser.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : SmallPet.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ZendeskDetailsDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : UnlostPetFoundDetailsDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : UpfReportDto.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? OfferDetailsDto.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final NotificationActionDto[] newArray(int size) {
            return new NotificationActionDto[size];
        }
    }
}
