/*
 * Binds one feed post into a list row: pet name, a distance and time line, the poster's avatar and
 * the post's first gallery image, and reports row taps to the listener with the bound item. The
 * avatar loads at once at a fixed size, while the post image waits for a pre-draw listener so it
 * can be resized to the image view's measured size. Missing post data falls back to placeholders
 * or is left out.
 */
package app.pet.holder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.binding.RalbeViaHolderBinding
import com.squareup.picasso.Picasso
import app.location2.DimensionUtils
import app.location2.DimensionUtils.DistanceUnit
import app.location2.TimeFormatter
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.FeedItemDto
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import recycler.BaseViewHolder
import java.math.BigDecimal
import java.math.RoundingMode
import transform.AvatarTransformation

class FeedItemViewHolder(
    private val binding: RalbeViaHolderBinding,
    listener: FeedListener,
    private val picasso: Picasso,
    private val containerView: View
) : BaseViewHolder<FeedItemDto, FeedListener>(binding, listener) {

    private val context: Context = itemView.context

    init {
        binding.ralbeViaHolder.setOnClickListener { onItemClick() }
    }

    override fun bind(item: FeedItemDto, position: Int) {
        super.bind(item, position)
        bindPetName()
        bindDistance()
        bindImages()
    }

    private fun onItemClick() {
        listener.onFeedItemClicked(item)
    }

    private fun bindDistance() {
        val infoText = StringBuilder()

        // The distance arrives in meters and is shown in kilometers or miles
        item.post?.metadata?.distance?.let { distance ->
            var meters = distance.toDouble()
            when (DimensionUtils.distanceUnit()) {
                DistanceUnit.METRIC -> {
                    meters /= 1000.0
                }
                DistanceUnit.IMPERIAL -> {
                    meters *= 3.2808399
                    meters /= 5280.0
                }
                null -> {}
            }
            val textId = if (DimensionUtils.distanceUnit() == DistanceUnit.METRIC) R.string.LOST_PET_KM_AWAY else R.string.LOST_PET_MILES_AWAY
            // Rounds to two decimals with HALF_EVEN, and toPlainString avoids exponent notation;
            // 1234 m shows as 1.23 km, while 1609 m becomes 5278.9 ft, then 0.9998 miles, shown as
            // 1.00.
            val formattedNumber = BigDecimal(meters).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
            infoText.append(context.getString(textId, formattedNumber))
            infoText.append("\n")
        }

        // The time follows the distance on its own line; without a distance only the time shows,
        // and without a post the text stays empty.
        item.post?.let { infoText.append(TimeFormatter.formatIso(it.createdTimestamp)) }

        binding.infoText.text = infoText
    }

    private fun bindPetName() {
        // Falls back to the found-pet string when the post, its pet tag or the name is missing.
        val petName = item.post?.petTag?.petName ?: context.getString(R.string.LOST_PET_FOUND_PET)
        binding.petNameText.text = petName
    }

    private fun attachImageListener() {
        binding.petImage.apply {
            viewTreeObserver.addOnPreDrawListener(PostImageLayoutListener(this, this@FeedItemViewHolder))
        }
    }

    private fun bindImages() {
        attachImageListener()

        bindUserAvatar()
    }

    private fun bindUserAvatar() {
        val avatarSize = DimensionUtils.dpToPx(32.0f)

        picasso.load(item.post?.user?.imageUrl)
            .placeholder(2131231177)
            .resize(avatarSize, avatarSize)
            .transform(AvatarTransformation(item.post?.user?.imageUrl ?: "", avatarSize))
            .into(binding.userImage)
    }

    class PostImageLayoutListener(private val target: View, private val vh: FeedItemViewHolder) : ViewTreeObserver.OnPreDrawListener {

        /**
         * Returns early while both measured dimensions are still zero, leaving the listener
         * attached; once measured it removes itself, so each listener loads one image, sized to
         * the laid-out view with 4dp rounded corners. Returning true lets the frame draw either
         * way.
         */
        override fun onPreDraw(): Boolean {
            if (target.measuredWidth <= 0 && target.measuredHeight <= 0) return true
            target.viewTreeObserver.removeOnPreDrawListener(this)

            // The item is read from the holder when this runs, so it is whichever item is bound at
            // that moment.
            vh.picasso.load(vh.item.post?.gallery?.images?.firstOrNull()?.url)
                .placeholder(R.drawable.lost_pet_placeholder)
                .resize(target.width, target.height)
                .centerCrop()
                .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4.0f), 0))
                .into(target as ImageView)

            return true
        }
    }
}
