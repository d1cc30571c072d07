/*
 * Draws one category row as a pill whose outline always uses the category's color while its fill
 * and text color switch with the selected flag. A tap reports the row position and category id to
 * the shared listener.
 */
package callbacks

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import recycler.BaseViewHolder
import app.binding.MedicalRecordCategoryBinding
import app.location2.DimensionUtils
import com.bralator.melmeno.R
import medicalrecord.category.MedicalRecordCategoryDisplayable

class CategoryViewHolder(
    private val binding: MedicalRecordCategoryBinding,
    private val listener: ResultCallback?,
) : BaseViewHolder<MedicalRecordCategoryDisplayable, ResultCallback>(binding, listener) {
    private val unselectedColor by lazy { ContextCompat.getColor(itemView.context, R.color.grey_cool_025) }

    init {
        // The item is read when the tap happens rather than captured here, so a recycled holder
        // reports its current category. A tap before any item is bound does nothing.
        binding.container.setOnClickListener {
            item?.let {
                listener?.onResult(bindingAdapterPosition, it.id)
            }
        }
    }

    override fun bind(item: MedicalRecordCategoryDisplayable?, position: Int) {
        super.bind(item, position)
        item?.let {
            binding.categoryNameTextView.text = it.name
            // When selected, the text is white on a fill of it.color. When unselected, the text is
            // it.color on the grey fallback. it.color must parse with Color.parseColor, and the
            // container background must be a GradientDrawable, or these calls throw.
            binding.categoryNameTextView.setTextColor(if (it.selected) Color.WHITE else Color.parseColor(it.color))
            (binding.container.background as GradientDrawable)
                .setStroke(DimensionUtils.dp(1.5f), Color.parseColor(it.color))
            (binding.container.background as GradientDrawable)
                .setColor(if (it.selected) Color.parseColor(it.color) else getFallbackColor())
        }
    }

    private fun getFallbackColor() = unselectedColor
}
