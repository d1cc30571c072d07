/*
 * Binds a pet choice row with the pet's name and image and forwards taps, with the pet, to the
 * listener. The image loads from a pre-draw listener that fixes the image view's height at 203dp
 * and loads the picture at the view's width by that height.
 */
package app.pet.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.binding.UserProfilePetHolderBinding
import com.squareup.picasso.Picasso
import app.location2.DimensionUtils
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.data.RalbeViaChoosePetItem
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import recycler.BaseViewHolder

class PetChoosePetViewHolder(
    private val binding: UserProfilePetHolderBinding,
    listener: RalbeViaChoosePetListener,
    private val picasso: Picasso,
    private val containerView: View
) : BaseViewHolder<RalbeViaChoosePetItem, RalbeViaChoosePetListener>(binding, listener) {

    init {
        binding.layout.setOnClickListener { onPetClicked() }
    }

    override fun bind(item: RalbeViaChoosePetItem, position: Int) {
        super.bind(item, position)
        bindPetName()
        attachImageListener()
    }

    private fun attachImageListener() {
        binding.petHolderImage.apply {
            viewTreeObserver.addOnPreDrawListener(PetImageLayoutListener(this, this@PetChoosePetViewHolder))
        }
    }

    private fun onPetClicked() {
        // Taps on a row whose item has no pet do nothing.
        item.pet?.let {
            listener.onPetSelected(it)
        }
    }

    private fun bindPetName() {
        binding.petHolderName.text = item.pet?.name
    }

    class PetImageLayoutListener(private val target: View, private val vh: PetChoosePetViewHolder) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            // Waits until the view is measured, then removes itself so it runs once; the width
            // comes from layout while the height is fixed and written into the layout params.
            if (target.measuredWidth <= 0 && target.measuredHeight <= 0) return true
            target.viewTreeObserver.removeOnPreDrawListener(this)


            val itemWidth = target.width
            val itemHeight = DimensionUtils.dpToPx(203.0f)

            target.layoutParams.height = itemHeight
            // A layout is only requested when none is in progress, so the new height is applied
            // without a nested request.
            if (!target.isInLayout) target.requestLayout()

            val placeholderDrawable = R.drawable.user_profile_pet_image_placeholder

            // The picture is resized to the view's width and the 203dp height, center-cropped and
            // given 12dp corners; a null url leaves the placeholder.
            vh.picasso.load(vh.item.pet?.image?.url)
                .placeholder(placeholderDrawable)
                .resize(itemWidth, itemHeight)
                .centerCrop()
                .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(12.0f), 0))
                .into(target as ImageView)

            return true
        }
    }
}
