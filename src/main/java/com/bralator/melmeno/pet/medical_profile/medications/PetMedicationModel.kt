/*
 * Represents one medication as a selectable list item, with the DTO's id as the key, its name as
 * the title and no string resource id. The two factory methods differ only in the starting
 * selection state: createUnselected for options loaded by the repository, and createSelected for
 * medications the pet already has.
 */
package com.bralator.melmeno.pet.medical_profile.medications

import androidx.annotation.Keep
import app.selectsearch.SelectableItem
import com.bralator.melmeno.models.BaseOption
import com.bralator.melmeno.pet.dto.PetMedicationDto

@Keep
data class PetMedicationModel(
    override var title: String?,
    override val titleId: Int?,
    override val key: String,
    override var itemSelected: Boolean,
    override var customValue: Boolean = false
) : BaseOption(title, itemSelected), SelectableItem {

    companion object {

        fun createUnselected(medication: PetMedicationDto): PetMedicationModel {
            return PetMedicationModel(
                title = medication.name,
                titleId = null,
                key = medication.id,
                itemSelected = false,
            )
        }

        fun createSelected(disease: PetMedicationDto): PetMedicationModel {
            return PetMedicationModel(
                title = disease.name,
                titleId = null,
                key = disease.id,
                itemSelected = true,
            )
        }
    }
}
