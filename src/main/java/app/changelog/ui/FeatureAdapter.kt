package app.changelog.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.config.dto.NewFeatureDto
import com.bralator.melmeno.databinding.ChangeLogFeatureItemBinding
import com.squareup.picasso.Picasso

/** The new features of a change log (ChangeLogFragment): header, description and image of each. */
class FeatureAdapter(private val picasso: Picasso) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    private var items: List<NewFeatureDto> = emptyList()

    fun setItems(features: List<NewFeatureDto>) {
        items = features
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureViewHolder(ChangeLogFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val feature = items[position]
        holder.binding.featureHeader.text = feature.header
        holder.binding.featureDescription.text = feature.description
        val url = feature.imageUrl
        if (url != null) {
            picasso.load(url).into(holder.binding.featureImage)
        } else {
            picasso.cancelRequest(holder.binding.featureImage)
            holder.binding.featureImage.setImageDrawable(null)
        }
    }

    override fun getItemCount() = items.size

    class FeatureViewHolder(val binding: ChangeLogFeatureItemBinding) : RecyclerView.ViewHolder(binding.root)
}
