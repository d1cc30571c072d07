/*
 * Feeds a RecyclerView with medical record category rows. It keeps its own list of categories and
 * builds one CategoryViewHolder per row, giving every holder the same optional listener. Callers
 * replace the whole list with setCategories or swap one row with updateCategory.
 */
package callbacks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MedicalRecordCategoryBinding
import medicalrecord.category.MedicalRecordCategoryDisplayable

class CategoryAdapter(
    private val listener: ResultCallback? = null,
) : RecyclerView.Adapter<CategoryViewHolder>() {
    private val categories = mutableListOf<MedicalRecordCategoryDisplayable>()

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = MedicalRecordCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding, listener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(data: List<MedicalRecordCategoryDisplayable>) {
        categories.clear()
        // addAll copies the caller's elements into the private list, so later changes to the
        // caller's list do not affect the adapter until setCategories is called again.
        categories.addAll(data)
        notifyDataSetChanged()
    }

    fun updateCategory(position: Int, category: MedicalRecordCategoryDisplayable) {
        // Position must lie in 0 until categories.size, or the assignment throws. The category is
        // also sent as a payload, but only the two-argument onBindViewHolder is overridden, so the
        // row is fully rebound.
        categories[position] = category
        notifyItemChanged(position, category)
    }

    override fun getItemCount(): Int = categories.size
}
