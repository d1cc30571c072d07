/*
 * Selectable disease entry that takes its key from the disease id and its title from the disease
 * name. The two factories differ only in the initial selected flag, and both leave titleId null
 * and customValue false.
 */
package com.bralator.melmeno.pet.medical_profile.diseases

import androidx.annotation.Keep
import app.selectsearch.SelectableItem
import com.bralator.melmeno.models.BaseOption
import com.bralator.melmeno.pet.dto.PetDiseaseDto

@Keep
data class PetDiseaseModel(
    override var title: String?,
    override val titleId: Int?,
    override val key: String,
    override var itemSelected: Boolean,
    override var customValue: Boolean = false
) : BaseOption(title, itemSelected), SelectableItem {

    companion object {

        fun createUnselected(disease: PetDiseaseDto): PetDiseaseModel {
            return PetDiseaseModel(disease.name, null, disease.id, false)
        }


        fun createSelected(disease: PetDiseaseDto): PetDiseaseModel {
            return PetDiseaseModel(disease.name, null, disease.id, true)
        }
    }
}
