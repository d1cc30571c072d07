package app.sections.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ZendeskListItemBinding
import zendesk.support.Section

/** The sections of a help-center category (SectionsFragment). */
class SectionAdapter(private val listener: SectionViewHolder.Listener) : RecyclerView.Adapter<SectionViewHolder>() {
    private val sections = mutableListOf<Section>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<Section>?) {
        sections.clear()
        items?.let { sections.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionViewHolder(ZendeskListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) = holder.bind(sections[position])
}
