/*
 * Waits until the view has been measured, then loads the first image of the list into it through
 * the fragment's Picasso instance, cropped to the view's size with 4dp rounded corners.
 */
package com.bralator.melmeno.social.ui.fragment

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import app.location2.DimensionUtils
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class FirstImagePreDrawListenerB(
    private val view: View,
    private val fragment: SocialRalbeViaPostFragment,
    private val images: List<ImageDetailsDto>,

    ) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Load only once the view has a measured size.
        if (view.measuredWidth > 0 || view.measuredHeight > 0) {
            // Unregistering before the load makes it run once, since later pre-draw passes no
            // longer reach this listener.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            // images[0] needs a non-empty list, or it throws IndexOutOfBoundsException; the view
            // must be an ImageView, or the cast below throws.
            fragment.picasso.load(images[0].url)
                .placeholder(R.drawable.post_image_placeholder)
                .resize(view.width, view.height)
                .centerCrop()
                .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4.0f), 0))
                .into(view as ImageView)
        }
        // Returning true on every pass lets the frame draw, even before the view has a size.
        return true
    }
}
