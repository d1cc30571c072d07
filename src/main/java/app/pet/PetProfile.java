/*
 * Holds one pet's profile as a read-only set of fields, filled either directly through the full
 * constructor or by copying each value out of a PetDetailsDto. Both paths end in the full
 * constructor, which rejects null for the id, image, name, owner id, pet type, relation type and
 * QR tag list and accepts null for every other reference field. No field is reassigned after
 * construction, and each getter returns its field unchanged, so an instance reflects the data as
 * it stood when it was built.
 */
package app.pet;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto;
import com.bralator.melmeno.pet.dto.MilaRoDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.pet.dto.PetInfoDetailsDto;
import com.bralator.melmeno.pet.dto.PetType;
import com.bralator.melmeno.pet.dto.RelationType;
import com.bralator.melmeno.pet.dto.TagWithLocationDto;
import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.bralator.melmeno.pet.dto.UserInRangeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetProfile {
    private final String id;
    private final ImageDetailsDto image;
    /**
     * lost, conversationEnabled and newMessages are primitives, so unlike the boxed flags they can
     * never be null.
     */
    private final boolean lost;
    private final String name;
    private final String ownerId;
    private final PetInfoDetailsDto petInfo;
    private final PetType petType;
    private final RelationType relationType;
    /**
     * The Boolean and Integer fields (onWalk, sharedUsersCount, following, owner, completionScore)
     * are boxed and unchecked, so they may be null; unboxing one without a null check throws
     * NullPointerException.
     */
    private final Boolean onWalk;
    private final TagWithLocationDto tagInfo;
    private final Integer sharedUsersCount;
    private final UserInRangeDto userInRange;
    private final String lostPostId;
    private final Boolean following;
    private final Boolean owner;
    private final Integer completionScore;
    private final MilaRoDto milaRo;
    private final UserInRangeDto userOnWalk;
    private final boolean conversationEnabled;
    private final boolean newMessages;
    private final UpfReportDto upfReport;
    private final List<QrCodeDto> qrTags;
    private final SafetyNumberDto microchip;
    private final SafetyNumberDto license;

    public PetProfile(
        String id,
        ImageDetailsDto image,
        boolean lost,
        String name,
        String ownerId,
        PetInfoDetailsDto petInfo,
        PetType petType,
        RelationType relationType,
        Boolean onWalk,
        TagWithLocationDto tagInfo,
        Integer sharedUsersCount,
        UserInRangeDto userInRange,
        String lostPostId,
        Boolean following,
        Boolean owner,
        Integer completionScore,
        MilaRoDto milaRo,
        UserInRangeDto userOnWalk,
        boolean conversationEnabled,
        boolean newMessages,
        UpfReportDto upfReport,
        List<QrCodeDto> qrTags,
        SafetyNumberDto microchip,
        SafetyNumberDto license
    ) {
        // Kotlin runtime checks: each throws with the parameter name if its argument is null, so a
        // profile can't be built without these seven values, and the checks run before any field
        // is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(petType, "petType");
        Intrinsics.checkNotNullParameter(relationType, "relationType");
        Intrinsics.checkNotNullParameter(qrTags, "qrTags");

        this.id = id;
        this.image = image;
        this.lost = lost;
        this.name = name;
        this.ownerId = ownerId;
        this.petInfo = petInfo;
        this.petType = petType;
        this.relationType = relationType;
        this.onWalk = onWalk;
        this.tagInfo = tagInfo;
        this.sharedUsersCount = sharedUsersCount;
        this.userInRange = userInRange;
        this.lostPostId = lostPostId;
        this.following = following;
        this.owner = owner;
        this.completionScore = completionScore;
        this.milaRo = milaRo;
        this.userOnWalk = userOnWalk;
        this.conversationEnabled = conversationEnabled;
        this.newMessages = newMessages;
        this.upfReport = upfReport;
        // The list reference is kept as passed, with no copy made here, so changes made later
        // through the caller's list show through getQrTags.
        this.qrTags = qrTags;
        this.microchip = microchip;
        this.license = license;
    }

    /**
     * Copies each DTO getter into the matching parameter, in the full constructor's order; the
     * DTO's getMilaRoDetails feeds the milaRo field. A null petDetails fails at the first getter
     * call, and nulls in the checked fields fail in the full constructor. Adding a field means
     * adding a parameter there and a getter call here at the same position.
     */
    public PetProfile(PetDetailsDto petDetails) {
        this(
            petDetails.getId(),
            petDetails.getImage(),
            petDetails.getLost(),
            petDetails.getName(),
            petDetails.getOwnerId(),
            petDetails.getPetInfo(),
            petDetails.getPetType(),
            petDetails.getRelationType(),
            petDetails.getOnWalk(),
            petDetails.getTagInfo(),
            petDetails.getSharedUsersCount(),
            petDetails.getUserInRange(),
            petDetails.getLostPostId(),
            petDetails.getFollowing(),
            petDetails.getOwner(),
            petDetails.getCompletionScore(),
            petDetails.getMilaRoDetails(),
            petDetails.getUserOnWalk(),
            petDetails.getConversationEnabled(),
            petDetails.getNewMessages(),
            petDetails.getUpfReport(),
            petDetails.getQrTags(),
            petDetails.getMicrochip(),
            petDetails.getLicense()
        );
    }

    public final String getId() {
        return id;
    }

    public final ImageDetailsDto getImage() {
        return image;
    }

    public final boolean getLost() {
        return lost;
    }

    public final String getName() {
        return name;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final PetInfoDetailsDto getPetInfo() {
        return petInfo;
    }

    public final PetType getPetType() {
        return petType;
    }

    public final RelationType getRelationType() {
        return relationType;
    }

    public final Boolean getOnWalk() {
        return onWalk;
    }

    public final TagWithLocationDto getTagInfo() {
        return tagInfo;
    }

    public final Integer getSharedUsersCount() {
        return sharedUsersCount;
    }

    public final UserInRangeDto getUserInRange() {
        return userInRange;
    }

    public final String getLostPostId() {
        return lostPostId;
    }

    public final Boolean getFollowing() {
        return following;
    }

    public final Boolean getOwner() {
        return owner;
    }

    public final Integer getCompletionScore() {
        return completionScore;
    }

    public final MilaRoDto getMilaRo() {
        return milaRo;
    }

    public final UserInRangeDto getUserOnWalk() {
        return userOnWalk;
    }

    public final boolean getConversationEnabled() {
        return conversationEnabled;
    }

    public final boolean getNewMessages() {
        return newMessages;
    }

    public final UpfReportDto getUpfReport() {
        return upfReport;
    }

    /**
     * Never null, since the constructor rejects a null list, though the list may still be empty.
     */
    public final List<QrCodeDto> getQrTags() {
        return qrTags;
    }

    /**
     * Unchecked in the constructor, so this and getLicense may return null.
     */
    public final SafetyNumberDto getMicrochip() {
        return microchip;
    }

    public final SafetyNumberDto getLicense() {
        return license;
    }
}
