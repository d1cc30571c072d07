package com.bralator.melmeno.pet.add_flow.pet_behavioural_issues

import androidx.annotation.Keep
import com.bralator.melmeno.models.BaseOption
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import app.selectsearch.SelectableItem

/**
 * Represents a selectable behavioral issue option in the pet creation/editing flow.
 * This model implements [SelectableItem] to integrate with generic selection UI components.
 */
@Keep
data class BehaviorIssueModel(
    override var title: String?,
    override val titleId: Int?,
    override val key: String,
    override var itemSelected: Boolean,
    override var customValue: Boolean = false
) : BaseOption(title, itemSelected), SelectableItem {

    /**
     * Every model built here has a null titleId, so the formatted title is its only label, and its
     * key is the backend id.
     */
    companion object {

        /**
         * Appends the category in parentheses when it is present and differs from the name: "Title (Category)"
         */
        private fun formatTitle(name: String?, category: String?): String? {
            // For example, name "Barking" with category "Noise" gives "Barking (Noise)". A null
            // category or one equal to the name leaves just the name.
            return if (category != null && name != category) "$name ($category)" else name
        }

        /**
         * Maps a [BehavioralIssueDto] from the backend to an unselected [BehaviorIssueModel].
         */
        fun fromDto(dto: BehavioralIssueDto) = BehaviorIssueModel(
            title = formatTitle(dto.name, dto.category),
            titleId = null,
            key = dto.id,
            itemSelected = false
        )

        /**
         * Maps a [BehavioralIssueDto] to a selected [BehaviorIssueModel].
         * Used for restoring the state when editing an existing pet.
         */
        fun fromDtoSelected(dto: BehavioralIssueDto, category: String?) = BehaviorIssueModel(
            title = formatTitle(dto.name, category),
            titleId = null,
            key = dto.id,
            itemSelected = true
        )
    }
}
