package app.sections.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ZendeskListItemBinding
import zendesk.support.Section

/** A help-center section by name; a tap goes to the listener (SectionsFragment opens its articles). */
class SectionViewHolder(private val binding: ZendeskListItemBinding, private val listener: Listener) : RecyclerView.ViewHolder(binding.root) {
    interface Listener {
        fun onSectionClicked(section: Section)
    }

    fun bind(section: Section) {
        binding.nameText.text = section.name
        binding.root.setOnClickListener { listener.onSectionClicked(section) }
    }
}
