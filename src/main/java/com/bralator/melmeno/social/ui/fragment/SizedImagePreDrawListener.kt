/*
 * Waits until the view has a width, then sets the view's height from the fragment's calculation
 * for that width and image URL, and loads the image through Picasso scaled to that width with 4dp
 * rounded corners.
 */
package com.bralator.melmeno.social.ui.fragment

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import app.location2.DimensionUtils
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class SizedImagePreDrawListener(
    private val view: View,
    private val fragment: SocialRalbeViaPostFragment,
    private val dto: ImageDetailsDto,

    ) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Load only once the view has a measured size.
        if (view.width > 0) {
            // Removed first so the height is set and the image loaded only once.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val imageHeight = fragment.calculateImageHeight(view.width, dto.url)
            // The new height is written into the existing layout params and takes effect only
            // after a layout pass.
            view.layoutParams.height = imageHeight

            // requestLayout is skipped while the view is already being laid out.
            if (!view.isInLayout) {
                view.requestLayout()
            }

            // Passing 0 as the height in resize lets Picasso derive the height from the width,
            // keeping the image's aspect ratio.
            fragment.picasso.load(dto.url)
                .placeholder(R.drawable.post_image_placeholder)
                .resize(view.width, 0)
                .centerCrop()
                .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4.0f), 0))
                .into(view as ImageView)
        }
        // True lets each frame draw, including those before the view has a width.
        return true
    }
}
