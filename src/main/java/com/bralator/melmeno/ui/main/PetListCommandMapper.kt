package com.bralator.melmeno.ui.main

import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.RelationType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import app.tag.type.PetTagType
import kotlin.jvm.internal.Lambda

/**
 * Turns the pet list into a bluetooth-tag command and emits it through impl.
 */
internal class PetListCommandMapper(
	private val impl: MainActivityViewModelImpl,
) : Lambda<Unit>(1),
	Function1<MutableList<PetDetailsDto>, Unit> {
	fun buildPetCommand(dtos: MutableList<PetDetailsDto>)
	{
		val w = impl
		val list = dtos
		// An empty input sends NoTargets instead of a MainTarget with no pets.
		if (list.isEmpty()) {
			MainActivityViewModelImpl.emitCommand(w, FragmentCommand.NoTargets(PetTagType.BLUETOOTH_TAG))
		} else {
			val ot = PetTagType.BLUETOOTH_TAG
			// only owned pets that have no tag assigned yet
			val targets = ArrayList<PetDetailsDto>()
			for (i in list) {
				if (i.tagInfo == null) {
					if (i.relationType == RelationType.OWNED) {
						targets.add(i)
					}
				}
			}
			// MainTarget is sent even when no pet qualifies, so targets may be empty here.
			MainActivityViewModelImpl.emitCommand(w, FragmentCommand.MainTarget(ot, targets))
		}
	}

	override fun invoke(p1: MutableList<PetDetailsDto>)
	{
		buildPetCommand(p1)
	}
}
