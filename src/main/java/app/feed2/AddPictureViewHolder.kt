/*
 * Shows one picked picture in a list row with a remove control. Binding an item waits until the
 * preview view has a measured size, then asks Picasso for the item's uri scaled to that view, with
 * a placeholder and rounded corners. The result goes through a target that holds the view only
 * weakly. Tapping the remove control reports the item's uri to the listener.
 */
package app.feed2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.binding.AddPictureHolderBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.location2.DimensionUtils
import recycler.BaseViewHolder
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.AddPictureItem
import java.lang.ref.WeakReference

internal class AddPictureViewHolder(
    private val binding: AddPictureHolderBinding,
    listener: AddPictureListener,
    private val picasso: Picasso,
    private val containerView: View
) : BaseViewHolder<AddPictureItem, AddPictureListener>(binding, listener) {

    init {
        binding.removeImage.setOnClickListener {
            openPhoto()
        }
    }

    /**
     * Despite its name, this only reports the bound item's uri to the listener as removed; nothing
     * happens when the item has no uri.
     */
    private fun openPhoto() {
        val photo = item.uri

        if (photo != null) {
            listener.onPictureRemoved(photo)
        }
    }

    // Waits until the preview is measured so the image can be resized to its size.
    private fun loadImagePreview() {
        binding.photo.run {
            viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Runs on every pre-draw pass until the view has a nonzero measured size
                        // in either dimension. The listener then unregisters itself, so each bind
                        // starts the load only once.
                        if (measuredWidth > 0 || measuredHeight > 0) {
                            viewTreeObserver.removeOnPreDrawListener(this)

                            val job = picasso.load(item.uri)
                                .placeholder(R.drawable.post_image_placeholder)
                                .resize(width, height)
                            // Corner radius of 4dp converted to pixels, with a margin of 0.
                            val radius = DimensionUtils.dpToPx(4f)
                            val transform = RoundedCornersTransformation(radius, 0)
                            val draw = ImageTarget(
                                this@run as ImageView
                            )

                            // Keeps the target strongly reachable while the request runs.
                            tag = draw

                            job
                                .transform(transform)
                                .into(draw)
                        }

                        // Returning true lets the current frame draw as usual, whether or not the
                        // load started.
                        return true
                    }
                }
            )
        }
    }


    override fun bind(item: AddPictureItem, position: Int) {
        super.bind(item, position)
        // Each bind registers a fresh pre-draw listener for the newly bound item.
        loadImagePreview()
    }

    private inner class ImageTarget(imageView: ImageView) : Target {
        private val imageRef = WeakReference(imageView)

        /**
         * Each callback forwards to the view if it is still reachable; the trailing ?: Unit keeps
         * the result type Unit once the view has been collected.
         */
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) =
            imageRef.get()?.setImageBitmap(bitmap) ?: Unit

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) =
            imageRef.get()?.setImageDrawable(errorDrawable) ?: Unit

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) =
            imageRef.get()?.setImageDrawable(placeHolderDrawable) ?: Unit
    }
}
