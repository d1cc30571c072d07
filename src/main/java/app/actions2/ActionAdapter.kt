package app.actions2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionItemViewHolderBinding

/**
 * The rows of an action sheet: one per action of [actionSet], its label and, when the action has
 * one, its icon. A tap on a row reports the action to [listener].
 */
class ActionAdapter(
    private val listener: ActionSetListener,
    private val actionSet: ActionSet,
) : RecyclerView.Adapter<ActionAdapter.ActionHolder>() {

    private val actions = mutableListOf<Action>()

    @SuppressLint("NotifyDataSetChanged")
    fun load() {
        actions.clear()
        actions.addAll(actionSet.getActions())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ActionHolder(
        ActionItemViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        val action = actions[position]
        with(holder.binding) {
            text.setText(action.getLabelRes())
            val iconRes = action.getExtraRes()
            icon.visibility = if (iconRes == null) View.GONE else View.VISIBLE
            iconRes?.let { icon.setImageResource(it) }
            itemContainer.setOnClickListener { listener.onAction(action) }
        }
    }

    override fun getItemCount(): Int = actions.size

    class ActionHolder(val binding: ActionItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
}
