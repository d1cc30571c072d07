package imageview

import android.widget.ImageView

object ImageViewUtils {
    /** Shows in [target] what [source] shows, without loading it again. */
    @JvmStatic
    fun copyImage(target: ImageView, source: ImageView) {
        val drawable = source.drawable ?: return
        target.setImageDrawable(drawable.constantState?.newDrawable(target.resources) ?: drawable)
    }
}
