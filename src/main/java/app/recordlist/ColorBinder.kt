/*
 * Binds a color string to a medical record category row by tinting the row's GradientDrawable
 * background with the parsed color.
 */
package app.recordlist

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.binding.MedicalRecordCategoryItemBinding
import recycler.BaseViewHolder

class ColorBinder(private val binding: MedicalRecordCategoryItemBinding)
    : BaseViewHolder<String, Any?>(binding, null) {

    override fun bind(data: String?, adapterPosition: Int) {
        super.bind(data, adapterPosition)

        // Null data skips tinting, so a reused row keeps whatever color it had before.
        data?.let {

            // The cast throws if the row background is not a GradientDrawable, and parseColor
            // throws on any string it cannot read as a color.
            val background = binding.root.background as GradientDrawable
            background.setColor(Color.parseColor(it))
        }
    }
}
