/*
 * Shows one picked picture in a list row with a remove button. Binding registers a pre-draw
 * listener on the photo view; once the view has been measured, that listener detaches itself and
 * asks Picasso to load the item's uri, resized to the view's size, center-cropped and with rounded
 * corners, into a target that holds the image view only weakly. Tapping the remove button hands
 * the item's uri to the listener, and nothing is sent when the uri is null.
 */
package app.pet.holder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.feed2.AddPictureListener
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import recycler.BaseViewHolder
import app.location2.DimensionUtils
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import com.bralator.melmeno.R
import app.binding.AddPictureHolderBinding
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import java.lang.ref.WeakReference

class RalbeViaPictureViewHolder(
    private val binding: AddPictureHolderBinding,
    listener: AddPictureListener,
    private val picasso: Picasso,
    private val containerView: View,
) : BaseViewHolder<RalbeViaPostPictureItem, AddPictureListener>(binding, listener) {

    init {
        // The click goes through onPictureClicked, which ignores the clicked view and forwards to
        // openPictureUri.
        binding.removeImage.setOnClickListener(this::onPictureClicked)
    }

    private fun onPictureClicked(v: View) {
        openPictureUri()
    }

    private fun bindPreDrawListener() {
        val imageView = binding.photo

        imageView.viewTreeObserver.addOnPreDrawListener(
            PreDrawImageLoader(
                imageView,
                this
            )
        )
    }

    override fun bind(item: RalbeViaPostPictureItem, position: Int) {
        super.bind(item, position)
        // Each bind adds a new pre-draw listener, so the load starts on the next draw pass after
        // the item is set, using the size the photo view has by then.
        bindPreDrawListener()
    }

    // Waits until the view has a measured size, then loads the picture resized to it.
    internal class PreDrawImageLoader internal constructor(
        private val view: View,
        private val holder: RalbeViaPictureViewHolder
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Keeps waiting only while both measured dimensions are zero or less, returning true
            // so the frame is still drawn; a view measured 0 by 120 already goes on to load.
            if (view.measuredWidth <= 0 && view.measuredHeight <= 0) return true

            // Removed before loading so this listener does not start another load on every later
            // frame.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val imageView = view as ImageView

            val target = holder.PictureImageTarget(
                imageView
            )

            // Storing the target in the view's tag keeps a strong reference to it; Picasso holds
            // targets weakly, so the target could otherwise be collected before the bitmap
            // arrives.
            imageView.tag = target

            // The resize uses the laid-out width and height, and the corner radius is 4 dp
            // converted to pixels, with a margin of 0.
            holder.picasso
                .load(holder.item.uri)
                .placeholder(R.drawable.post_image_placeholder)
                .resize(
                    imageView.width,
                    imageView.height
                )
                .centerCrop()
                .transform(
                    RoundedCornersTransformation(
                        DimensionUtils.dpToPx(4f),
                        0
                    )
                )
                .into(target)

            return true
        }
    }

    private inner class PictureImageTarget constructor(
        imageView: ImageView
    ) : Target {
        /**
         * The weak reference lets the image view be released while a load is pending; each
         * callback then does nothing if the view is gone.
         */
        private val imageRef: WeakReference<ImageView> = WeakReference(imageView)

        override fun onBitmapLoaded(
            bitmap: Bitmap,
            from: Picasso.LoadedFrom
        ) {
            imageRef.get()?.setImageBitmap(bitmap)
        }

        override fun onBitmapFailed(
            e: Exception?,
            errorDrawable: Drawable?
        ) {
            imageRef.get()?.setImageDrawable(errorDrawable)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            imageRef.get()?.setImageDrawable(placeHolderDrawable)
        }
    }

    private fun openPictureUri() {
        // Only a non-null uri is reported, through onPictureRemoved.
        item.uri?.let { uri ->
            listener.onPictureRemoved(
                uri
            )
        }
    }
}
