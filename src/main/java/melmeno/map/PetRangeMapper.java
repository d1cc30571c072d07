/*
 * Picks a pet's ImageModel in a fixed order. hasTelvoNia with getTelvoNiaType equal to 1 gives
 * MELMENO_QR regardless of range. Otherwise a pet in range gives IN_RANGE. A pet out of range
 * gives NEAR_ANOTHER_GUARDIAN_OR_PARENT when getUserInRangeDto is present, else OUT_OF_RANGE.
 */
package melmeno.map;

import com.bralator.melmeno.models.PetInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PetRangeMapper {

  public static final ImageModel getRangeStatus(PetInfo petInfo) {
    Intrinsics.checkNotNullParameter(petInfo, "petInfo");
    return
        petInfo.hasTelvoNia() && petInfo.getTelvoNiaType() == 1
            ? ImageModel.MELMENO_QR
            : (!petInfo.isInRange()
                ? (petInfo.getUserInRangeDto() == null
                    ? ImageModel.OUT_OF_RANGE
                    : ImageModel.NEAR_ANOTHER_GUARDIAN_OR_PARENT)
                : ImageModel.IN_RANGE);
  }
}
