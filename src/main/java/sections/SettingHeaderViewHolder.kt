package sections

import app.binding.SectionListViewHolderBinding
import recycler.BaseViewHolder
import settingitems.SettingHeaderItem

/** The section title row of the settings list; it takes no clicks. */
class SettingHeaderViewHolder(private val binding: SectionListViewHolderBinding) :
    BaseViewHolder<SettingHeaderItem, Any?>(binding, null) {

    override fun bind(item: SettingHeaderItem?, position: Int) {
        super.bind(item, position)
        item?.let { binding.titleView.setText(it.titleRes) }
    }
}
