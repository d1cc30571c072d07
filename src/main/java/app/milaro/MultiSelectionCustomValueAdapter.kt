package app.milaro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MultiSelectionCustomValueBinding
import app.selectsearch.SelectableItem
import com.bralator.melmeno.R
import ui.adapter.MultiSelectionAdapter

/**
 * Adapter for multi selecting medical items with support for custom values.
 *
 * This adapter extends [MultiSelectionAdapter] to allow users to
 * select from a predefined list of items or enter custom values.
 * Custom values are created when the search query doesn't match any existing items.
 *
 * @property elements List of selectable items including custom values
 */
internal abstract class MultiSelectionCustomValueAdapter(
    private var elements: List<SelectableItem>
) : MultiSelectionAdapter<SelectableItem, MedicalItemViewHolder>(elements, elements.size, R.layout.multi_selection_custom_value_view_holder) {


    /**
     * Generates a unique temporary ID for custom values.
     */
    open fun generateTempId(): String {
        // The ID depends only on the current millisecond, so two calls within the same millisecond
        // return the same string. Subclasses may override this to use another scheme.
        return "TEMP-${System.currentTimeMillis()}"
    }

    /**
     * Creates a custom value item from the search query.
     *
     * @param query The search query to convert into a custom value
     * @return A SelectableItem representing the custom value
     */
    abstract fun createCustomValue(query: String?): SelectableItem

    /**
     * Filters items based on search query and creates a custom value if no matches found.
     *
     * This method overrides the default filtering behavior to handle custom values:
     * 1. First applies normal filtering to find matching items
     * 2. If no items match, creates a custom value item from the query
     *
     * @param newText The search query to filter items by
     */
    override fun filter(newText: String) {
        // The normal filtering runs first so that the emptiness check below sees this query's
        // result. A custom value is added only when nothing matched.
        super.filter(newText)
        if(getFilteredItems().isEmpty()) {
            // This adds to the adapter's own filtered list, so the query's only visible row is
            // then the custom value. The adapter has to be notified again because the item was
            // added after the base filtering finished.
            getFilteredItems().add(createCustomValue(newText))
            notifyDataSetChanged()
        }
    }

    /**
     * Called when a view holder is created.
     *
     * Inflates the custom value layout for multi-selection items.
     *
     * @param parent The parent ViewGroup
     * @param viewType The type of view to create
     * @return A new MedicalItemViewHolder instance
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MedicalItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MultiSelectionCustomValueBinding.inflate(inflater, parent, false)
        return MedicalItemViewHolder(binding)
    }

    /**
     * Binds data to a view holder at the specified position.
     *
     * Sets up the item data, selection state, and click listeners.
     * Regular items can be selected, while custom values cannot be selected.
     *
     * @param holder The MedicalItemViewHolder to bind data to
     * @param position The position in the adapter
     */
    override fun onBindViewHolder(holder: MedicalItemViewHolder, position: Int) {
        // Selection state is bound first. The click listener and the item data are bound after it.
        super.bindSelection(holder, position)
        // Set up click listener for non-custom value items
        if (!getFilteredItems()[position].customValue) {
            holder.holderContainer?.setOnClickListener {
                toggleSelection(holder)
            }
        } else {
            holder.holderContainer?.setOnClickListener(null)
        }

        // Bind the item data to the view holder
        val item = getFilteredItems()[position]
        // The selection listener must implement MultiSelectionCustomValueAdapterListener. Any
        // other listener makes this cast throw ClassCastException during binding.
        holder.bind(item, getSelectionListener() as MultiSelectionCustomValueAdapterListener)
    }

    /**
     * Listener interface for handling custom value selection events.
     *
     * Extends [MultiSelectionAdapter.MultiSelectionListener] to provide callbacks
     * for custom value selection.
     */
    internal interface MultiSelectionCustomValueAdapterListener :
        MultiSelectionAdapter.MultiSelectionListener {
        /**
         * Called when a custom value is selected.
         *
         * @param customValue The selected custom value item
         */
        fun onCustomValueSelected(customValue: SelectableItem)
    }
}
