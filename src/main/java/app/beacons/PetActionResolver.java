/*
 * Turns a pet item's state plus two caller flags into a pair of actions: a primary PetAction and a
 * secondary one that may be null. All item flags are read once up front and the walk action is
 * computed first. A fixed chain of early returns then runs, so the first rule that matches wins
 * and the order of the checks decides precedence.
 */
package app.beacons;

import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.pet.dto.UserInRangeDto;

import beacon.Beacon;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.petlist.PetAction;

public final class PetActionResolver {

    /**
     * Returns (primaryAction, secondaryActionOrNull).
     */
    public static final Pair<PetAction, PetAction> resolveActions(PetInfo item, boolean isPetAlive, boolean isWalkActive) {
        Intrinsics.checkNotNullParameter(item, "item");
        final boolean inRange = item.isInRange();
        final UserInRangeDto userInRangeDto = item.getUserInRangeDto();
        final boolean hasUserInRange = userInRangeDto != null;
        final boolean searching = item.isSearching();
        final boolean isTagsEmpty = item.getTagCount() == 0;
        final boolean tagUpdateAvailable = item.isTagUpdateAvailable();
        final boolean owned = Beacon.DeviceSubtype.owned == item.getDeviceSubtype();
        final boolean shared = Beacon.DeviceSubtype.shared == item.getDeviceSubtype();
        // A firmware version of exactly "0.0" counts as a failed tag update; it only matters in
        // the update rule below.
        final boolean updateFailed = Intrinsics.areEqual("0.0", item.getFirmwareVersion());
        final boolean isLost = item.isLost();
        final boolean isWalkingWithOwner = item.isWalking();
        final boolean enabled = item.isLeashEnabled();
        final boolean leashInactive = !isPetAlive;
        final boolean isWalkEditMode = item.isWalkEditMode();
        final Boolean tagPaired = item.isTagPaired();

        // WALK_INACTIVE unless a walk is active; then ADD_TO_WALK in edit mode, else END_WALK if
        // the pet is already walking, otherwise START_WALK.
        PetAction walkAloneAction = PetAction.WALK_INACTIVE;
        if(isWalkActive){
            if(isWalkEditMode){
                walkAloneAction = PetAction.ADD_TO_WALK;
            }else{
                walkAloneAction = isWalkingWithOwner ? PetAction.END_WALK : PetAction.START_WALK;
            }
        }

        // Runs before the lost check, so an item of any other subtype gets the lost-post pair even
        // when it is flagged lost.
        if (!owned && !shared) {
            // not owned, not shared
            return new Pair<PetAction, PetAction>(PetAction.SHOW_LOST_PET_POST, PetAction.DISMISS);
        }
        if (isLost) {
            return new Pair<PetAction, PetAction>(PetAction.UNLOST, null);
        }
        if (!isTagsEmpty) {
            // Throws if tags exist but the paired flag is null. Paired tags return here, so the
            // update rule below sees only items with no tags or with unpaired tags.
            Intrinsics.checkNotNull(tagPaired);
            if (tagPaired) {
                return searching
                        ? new Pair<PetAction, PetAction>(PetAction.END_SEARCH, PetAction.SHOW_LOST_PET_POST)
                        : new Pair<PetAction, PetAction>(walkAloneAction, null);
            }
        }
        if (owned && tagUpdateAvailable && inRange && !searching) {
            if (updateFailed) {
                return new Pair<PetAction, PetAction>(PetAction.TAG_UPDATE_FAILED, null);
            } else {
                return new Pair<PetAction, PetAction>(PetAction.TAG_UPDATE, null);
            }
        }
        // For unpaired tags, owned and not searching gives (walk action, PAIR_DEVICE), and shared
        // and not searching gives (walk action, REPORT_LOST).
        if (!isTagsEmpty) {
            PetAction tagAction = searching ? PetAction.END_SEARCH : walkAloneAction;
            return new Pair<PetAction, PetAction>(tagAction, owned
                    ? (searching ? PetAction.SHOW_LOST_PET_POST : PetAction.PAIR_DEVICE)
                    : (searching ? PetAction.SHOW_LOST_PET_POST : PetAction.REPORT_LOST));
        }
        if (!inRange && hasUserInRange && isTagsEmpty) {
            return new Pair<PetAction, PetAction>(PetAction.CONTACT_GUARDIAN, null);
        }
        PetAction leashAction;
        if (leashInactive) {
            leashAction = PetAction.LEASH_INACTIVE;
        } else if (!enabled) {
            leashAction = PetAction.ENABLE_LEASH;
        } else {
            leashAction = PetAction.DISABLE_LEASH;
        }
        PetAction searchAction = searching ? PetAction.END_SEARCH : PetAction.REPORT_LOST;
        // Tags are always empty from here. The else branch runs only when out of range and walking
        // with owner, and it returns the walk action even while searching.
        if (inRange || !isTagsEmpty || !isWalkingWithOwner) {
            return new Pair<PetAction, PetAction>(searching ? searchAction : walkAloneAction, leashAction);
        } else {
            return new Pair<PetAction, PetAction>(walkAloneAction, leashAction);
        }
    }
}
