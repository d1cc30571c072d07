package app.zendesk.help

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ZendeskListItemBinding
import zendesk.support.Category

/** The help-center categories by name; a tap goes to the view model (onCategoryClicked). */
class CategoryListAdapter(
    private val viewModel: CategoryViewModel
) : RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    private val categories = mutableListOf<Category>()

    class CategoryViewHolder(val binding: ZendeskListItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(list: List<Category>?) {
        categories.clear()
        list?.let { categories.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(ZendeskListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.nameText.text = category.name
        holder.binding.root.setOnClickListener { viewModel.onCategoryClicked(category) }
    }
}
