package app.galtavo

import app.event.FeatureStore
import com.bralator.melmeno.pet.dto.PetDetailsDto

/** Kotlin forms of [PetActionsBuilder]: the actions a pet's profile offers. */
fun buildPetActions(pet: PetDetailsDto, featureStore: FeatureStore): List<TagAction> =
    PetActionsBuilder.buildPetActions(pet, featureStore)

fun buildTagActions(
    pet: PetDetailsDto, isPro: Boolean, freeOffersUnavailable: Boolean, freeBatteriesClaimed: Boolean,
    promoClaimed: Boolean, featureStore: FeatureStore
): List<TagAction> = PetActionsBuilder.buildTagActions(pet, isPro, freeOffersUnavailable, freeBatteriesClaimed, promoClaimed, featureStore)
