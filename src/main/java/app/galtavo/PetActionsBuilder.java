/*
 * Turns a pet's details and feature flags into the ordered list of TagAction entries shown for
 * that pet. buildPetActions picks actions from four facts: whether a tag or QR tag exists, whether
 * the pet is lost, whether chat is enabled, and whether the user owns or shares the pet.
 * buildTagActions picks tag-management and purchase actions for owners from tag presence, pro
 * status and offer flags. Both methods read only their arguments and return a new mutable list on
 * each call. Both return an empty list for relation types they do not test.
 */
package app.galtavo;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.pet.dto.RelationType;

import app.event.EventType;
import app.event.FeatureStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetActionsBuilder {
    /**
     * Every branch fills the same slots in the same order: a lost-state action, WALK_DIARY,
     * MEDICAL_DOCUMENTATION for owners only, SCAN_HISTORY when a tag or QR tag exists, and CHAT
     * when conversation is enabled. For example, a tagged owned pet that is not lost, with chat
     * on, yields REPORT_LOST, WALK_DIARY, MEDICAL_DOCUMENTATION, SCAN_HISTORY, CHAT.
     */
    public static final List<TagAction> buildPetActions(PetDetailsDto petDetailsDto, FeatureStore featureStore) {
        Intrinsics.checkNotNullParameter(petDetailsDto, "petDetailsDto");
        Intrinsics.checkNotNullParameter(featureStore, "featureManager");
        List<TagAction> arrayList = new ArrayList<>();
        // A tag or hasTelvoNia both count as tag presence; the branches below always test the two
        // together.
        boolean hasTag = petDetailsDto.getTagInfo() != null;
        boolean hasTelvoNia = petDetailsDto.hasTelvoNia();
        boolean lost = petDetailsDto.getLost();
        boolean isOwned = petDetailsDto.getRelationType() == RelationType.OWNED;
        boolean isShared = petDetailsDto.getRelationType() == RelationType.SHARED;
        boolean conversationEnabled = petDetailsDto.getConversationEnabled();
        // This flag only decides whether PRINT_LOST_PET_POST appears for lost pets. When it is
        // off, a lost pet gets no lost-state action at all, because REPORT_LOST is offered only
        // when the pet is not lost.
        boolean ralbeViaPostEnabled = featureStore.isEnabled(EventType.BoostedRalbeViaPost.INSTANCE);
        // One action set per combination of (tag or QR tag), lost state and chat availability
        if ((!hasTag && !hasTelvoNia) || !lost || !conversationEnabled) {
            // Each nested test rules out one tagged combination and falls through to its handler
            // further down when false. False here means tagged, not lost and chat enabled, which
            // is handled by the REPORT_LOST plus CHAT block.
            if ((!hasTag && !hasTelvoNia) || lost || !conversationEnabled) {
                // False here means tagged, lost and chat disabled, which is handled by the
                // PRINT_LOST_PET_POST block without CHAT.
                if ((!hasTag && !hasTelvoNia) || !lost || conversationEnabled) {
                    // False here means tagged, not lost and chat disabled. Inside this block only
                    // untagged pets remain, so the four checks below split on lost and chat alone.
                    if ((!hasTag && !hasTelvoNia) || lost || conversationEnabled) {
                        // Untagged, lost, chat on: the same set as the tagged case but without
                        // SCAN_HISTORY.
                        if (!hasTag && !hasTelvoNia && lost && conversationEnabled) {
                            if (isOwned) {
                                if (ralbeViaPostEnabled) {
                                    arrayList.add(TagAction.PRINT_LOST_PET_POST);
                                }
                                arrayList.add(TagAction.WALK_DIARY);
                                arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                                arrayList.add(TagAction.CHAT);
                            }
                            if (isShared) {
                                if (ralbeViaPostEnabled) {
                                    arrayList.add(TagAction.PRINT_LOST_PET_POST);
                                }
                                arrayList.add(TagAction.WALK_DIARY);
                                arrayList.add(TagAction.CHAT);
                            }
                            return arrayList;
                        }
                        // Untagged, not lost, chat on: REPORT_LOST takes the place of the print
                        // action.
                        if (!hasTag && !hasTelvoNia && !lost && conversationEnabled) {
                            if (isOwned) {
                                arrayList.add(TagAction.REPORT_LOST);
                                arrayList.add(TagAction.WALK_DIARY);
                                arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                                arrayList.add(TagAction.CHAT);
                            }
                            if (isShared) {
                                arrayList.add(TagAction.REPORT_LOST);
                                arrayList.add(TagAction.WALK_DIARY);
                                arrayList.add(TagAction.CHAT);
                            }
                            return arrayList;
                        }
                        // Untagged, lost, chat off.
                        if (!hasTag && !hasTelvoNia && lost && !conversationEnabled) {
                            if (isOwned) {
                                if (ralbeViaPostEnabled) {
                                    arrayList.add(TagAction.PRINT_LOST_PET_POST);
                                }
                                arrayList.add(TagAction.WALK_DIARY);
                                arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                            }
                            if (isShared) {
                                if (ralbeViaPostEnabled) {
                                    arrayList.add(TagAction.PRINT_LOST_PET_POST);
                                }
                                arrayList.add(TagAction.WALK_DIARY);
                            }
                            return arrayList;
                        }
                        // Untagged, not lost, chat off. This is the last remaining combination, so
                        // it holds whenever it is reached; an owned pet gets REPORT_LOST,
                        // WALK_DIARY, MEDICAL_DOCUMENTATION.
                        if (!hasTag && !hasTelvoNia && !lost && !conversationEnabled) {
                            if (isOwned) {
                                arrayList.add(TagAction.REPORT_LOST);
                                arrayList.add(TagAction.WALK_DIARY);
                                arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                            }
                            if (isShared) {
                                arrayList.add(TagAction.REPORT_LOST);
                                arrayList.add(TagAction.WALK_DIARY);
                            }
                        }
                        return arrayList;
                    }
                    // Tagged, not lost, chat off.
                    if (isOwned) {
                        arrayList.add(TagAction.REPORT_LOST);
                        arrayList.add(TagAction.WALK_DIARY);
                        arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                        arrayList.add(TagAction.SCAN_HISTORY);
                    }
                    if (isShared) {
                        arrayList.add(TagAction.REPORT_LOST);
                        arrayList.add(TagAction.WALK_DIARY);
                        arrayList.add(TagAction.SCAN_HISTORY);
                    }
                    return arrayList;
                }
                // Tagged, lost, chat off.
                if (isOwned) {
                    if (ralbeViaPostEnabled) {
                        arrayList.add(TagAction.PRINT_LOST_PET_POST);
                    }
                    arrayList.add(TagAction.WALK_DIARY);
                    arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                    arrayList.add(TagAction.SCAN_HISTORY);
                }
                if (isShared) {
                    if (ralbeViaPostEnabled) {
                        arrayList.add(TagAction.PRINT_LOST_PET_POST);
                    }
                    arrayList.add(TagAction.WALK_DIARY);
                    arrayList.add(TagAction.SCAN_HISTORY);
                }
                return arrayList;
            }
            // Tagged, not lost, chat on.
            if (isOwned) {
                arrayList.add(TagAction.REPORT_LOST);
                arrayList.add(TagAction.WALK_DIARY);
                arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
                arrayList.add(TagAction.SCAN_HISTORY);
                arrayList.add(TagAction.CHAT);
            }
            // A pet that is not shared returns here, keeping only the owner actions added above,
            // or none for other relation types.
            if (!isShared) {
                return arrayList;
            }
            arrayList.add(TagAction.REPORT_LOST);
            arrayList.add(TagAction.WALK_DIARY);
            arrayList.add(TagAction.SCAN_HISTORY);
            arrayList.add(TagAction.CHAT);
            return arrayList;
        }
        // Reached only for tagged, lost, chat-enabled pets: the fullest set, with the print action
        // when its flag is on, plus SCAN_HISTORY and CHAT.
        if (isOwned) {
            if (ralbeViaPostEnabled) {
                arrayList.add(TagAction.PRINT_LOST_PET_POST);
            }
            arrayList.add(TagAction.WALK_DIARY);
            arrayList.add(TagAction.MEDICAL_DOCUMENTATION);
            arrayList.add(TagAction.SCAN_HISTORY);
            arrayList.add(TagAction.CHAT);
        }
        // Same early return as in the branch above for pets that are not shared.
        if (!isShared) {
            return arrayList;
        }
        if (ralbeViaPostEnabled) {
            arrayList.add(TagAction.PRINT_LOST_PET_POST);
        }
        arrayList.add(TagAction.WALK_DIARY);
        arrayList.add(TagAction.SCAN_HISTORY);
        arrayList.add(TagAction.CHAT);
        return arrayList;
    }

    /**
     * Only owned pets get actions: every block also requires RelationType.OWNED, so shared or
     * other pets get an empty list. The blocks are separate ifs rather than an else chain, so each
     * block whose condition holds appends its actions in order. Tag presence here comes from
     * getTagInfo alone.
     */
    public static final List<TagAction> buildTagActions(PetDetailsDto petDetailsDto, boolean isPro, boolean freeOffersUnavailable, boolean freeBatteriesClaimed, boolean promoClaimed, FeatureStore featureStore) {
        Intrinsics.checkNotNullParameter(petDetailsDto, "petDetailsDto");
        Intrinsics.checkNotNullParameter(featureStore, "featureManager");
        List<TagAction> arrayList = new ArrayList<>();
        boolean hasTag = petDetailsDto.getTagInfo() != null;
        petDetailsDto.hasTelvoNia();
        // Tagged owner without pro: gets the MELMENO_PRO upsell and paid batteries.
        if (hasTag && !isPro && petDetailsDto.getRelationType() == RelationType.OWNED) {
            arrayList.add(TagAction.REPLACE_TAG);
            arrayList.add(TagAction.UN_PAIR_TAG);
            arrayList.add(TagAction.PET_QR_CODES);
            arrayList.add(TagAction.BUY_NAMEPLATE);
            arrayList.add(TagAction.BUY_BATTERIES);
            arrayList.add(TagAction.MELMENO_PRO);
        }
        if (hasTag && isPro && petDetailsDto.getRelationType() == RelationType.OWNED) {
            // TORTEVAN leads the list only when the SafetyCheck feature is enabled.
            if (featureStore.isEnabled(EventType.SafetyCheck.INSTANCE)) {
                arrayList.add(TagAction.TORTEVAN);
            }
            arrayList.add(TagAction.REPLACE_TAG);
            arrayList.add(TagAction.UN_PAIR_TAG);
            arrayList.add(TagAction.PET_QR_CODES);
            arrayList.add(TagAction.BUY_NAMEPLATE);
            // Battery offer ladder: unavailable offers force BUY_BATTERIES. Otherwise unclaimed
            // free batteries come first, then the promo once free batteries are claimed, then
            // plain BUY_BATTERIES once both are claimed. For example, isPro with
            // freeOffersUnavailable false, freeBatteriesClaimed true and promoClaimed false gives
            // BUY_BATTERIES_PROMO.
            if (freeOffersUnavailable) {
                arrayList.add(TagAction.BUY_BATTERIES);
            } else if (!freeBatteriesClaimed) {
                arrayList.add(TagAction.FREE_BATTERIES);
            } else if (freeBatteriesClaimed && !promoClaimed) {
                arrayList.add(TagAction.BUY_BATTERIES_PROMO);
            } else {
                arrayList.add(TagAction.BUY_BATTERIES);
            }
        }
        // Untagged owner without pro: pairing, QR codes, tag purchase and the MELMENO_PRO upsell.
        if (!hasTag && !isPro && petDetailsDto.getRelationType() == RelationType.OWNED) {
            arrayList.add(TagAction.PAIR_TAG);
            arrayList.add(TagAction.PET_QR_CODES);
            arrayList.add(TagAction.BUY_TAG);
            arrayList.add(TagAction.MELMENO_PRO);
        }
        // Without a tag, an owner who is pro or whose free offers are unavailable gets pairing, QR
        // codes and tag purchase, without MELMENO_PRO.
        if (!hasTag && (freeOffersUnavailable || isPro) && petDetailsDto.getRelationType() == RelationType.OWNED) {
            arrayList.add(TagAction.PAIR_TAG);
            arrayList.add(TagAction.PET_QR_CODES);
            arrayList.add(TagAction.BUY_TAG);
        }
        // Empty when no block matched.
        return arrayList;
    }

}
