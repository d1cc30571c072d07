package search.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressSuggestionItemBinding

/** The address form's suggestion list; a tap hands the suggestion to the listener. */
class SuggestionAdapter(private val listener: SuggestionClickListener) : RecyclerView.Adapter<SuggestionAdapter.Holder>() {
    private val items = ArrayList<SearchSuggestion>()

    class Holder(val binding: AddressSuggestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun replaceData(suggestions: List<SearchSuggestion>) {
        items.clear()
        items.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AddressSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val suggestion = items[position]
        holder.binding.adressSuggestionTextView.text = suggestion.text
        holder.binding.root.setOnClickListener { listener.onSuggestionClicked(suggestion) }
    }

    override fun getItemCount() = items.size
}
