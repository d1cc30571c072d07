/*
 * Binds one pet row by setting the name and making the row report the pet's id when tapped. The
 * pet image loads only after the image view has been measured. Picasso can then resize and
 * center-crop it to the view's exact size with 12 dp rounded corners.
 */
package app.pet.list

import android.view.ViewTreeObserver
import recycler.BaseViewHolder
import app.binding.UserPetListItemViewHolderBinding
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import app.location2.DimensionUtils
import app.ui.helpers.setPressAlphaEffect
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.squareup.picasso.Picasso

class PetListViewHolder(
    private val binding: UserPetListItemViewHolderBinding,
    private val picasso: Picasso,
    petListCallback: PetSelectionListener,
) : BaseViewHolder<PetDetailsDto, PetSelectionListener>(binding, petListCallback) {

    override fun bind(dto: PetDetailsDto?, i: Int) {
        super.bind(dto, i)

        dto?.let { data ->
            binding.petName.text = data.name
            binding.petImage.apply {
                // Load the image only once the view has been measured
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Once either dimension is non-zero, the listener removes itself before
                        // loading, so each listener starts at most one load.
                        if (measuredWidth > 0 || measuredHeight > 0) {
                            viewTreeObserver.removeOnPreDrawListener(this)

                            clipToOutline = true

                            picasso.load(data.image.url)
                                ?.resize(measuredWidth, measuredHeight)
                                ?.centerCrop()
                                ?.transform(RoundedCornersTransformation(DimensionUtils.dpToPx(12f), 0))
                                ?.into(this@apply)
                        }
                        // Returning true lets the current frame draw, and the image appears when
                        // Picasso finishes.
                        return true
                    }
                })
            }
            // listener is the PetSelectionListener passed to the base class, so a tap sends this
            // pet's id to it.
            itemView.setOnClickListener { listener.onPetSelected(data.id) }
            itemView.setPressAlphaEffect()
        }
    }
}
