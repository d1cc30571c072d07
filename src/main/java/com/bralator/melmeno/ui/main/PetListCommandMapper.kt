/*
 * Turns a pet list into exactly one FragmentCommand for PetTagType.BLUETOOTH_TAG and emits it
 * through the static MainActivityViewModelImpl.emitCommand, passing the held impl.
 */
package com.bralator.melmeno.ui.main

import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.RelationType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import app.tag.type.PetTagType
import kotlin.jvm.internal.Lambda

internal class PetListCommandMapper(
	private val impl: MainActivityViewModelImpl,
) : Lambda<Unit>(1),
	Function1<MutableList<PetDetailsDto>, Unit> {
	fun buildPetCommand(pets: MutableList<PetDetailsDto>)
	{
		// An empty input emits NoTargets; any non-empty list emits MainTarget, even when filtering
		// leaves targets empty.
		if (pets.isEmpty()) {
			MainActivityViewModelImpl.emitCommand(impl, FragmentCommand.NoTargets(PetTagType.BLUETOOTH_TAG))
		} else {
			// only owned pets that have no tag assigned yet
			val targets = ArrayList<PetDetailsDto>()
			// Example: A owned untagged, B owned tagged, C untagged but not owned gives targets
			// [A].
			for (pet in pets) {
				if (pet.tagInfo == null) {
					if (pet.relationType == RelationType.OWNED) {
						targets.add(pet)
					}
				}
			}
			MainActivityViewModelImpl.emitCommand(impl, FragmentCommand.MainTarget(PetTagType.BLUETOOTH_TAG, targets))
		}
	}

	override fun invoke(pets: MutableList<PetDetailsDto>)
	{
		buildPetCommand(pets)
	}
}
