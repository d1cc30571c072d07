/*
 * Shows a full-screen image viewer over URLs passed in the intent, starting at a given index and
 * ending the activity when the viewer is dismissed. The launcher writes the extras that the lazy
 * properties read back. Picasso loads each image scaled to fill and center-cropped. A list of
 * ImageViews, one per URL, supplies the overlay for each position as the user swipes.
 */
package com.bralator.melmeno.social.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.auth.BaseActivity
import app.binding.GalleryBinding
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer

class GalleryActivity : BaseActivity() {

    lateinit var picasso: Picasso
    private val imageViews: MutableList<ImageView> = mutableListOf()
    /**
     * Defaults to the first image when the extra is absent.
     */
    private val startPosition by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("startPosition", 0) }
    /**
     * A missing extra becomes an empty list instead of null.
     */
    private val imageUrls by lazy(LazyThreadSafetyMode.NONE) { intent.getStringArrayListExtra("imagesUrls") ?: arrayListOf() }

    private lateinit var viewer: StfalconImageViewer<String>
    private val binding by lazy(LazyThreadSafetyMode.NONE) { GalleryBinding.inflate(layoutInflater) }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupViewer()
    }

    private fun setupViewer() {
        // One overlay view per image
        for(i in 0 until imageUrls.size) {
            imageViews.add(ImageView(this))
        }

        viewer = StfalconImageViewer
            .Builder(this, imageUrls) { frameLayout, url ->
                picasso.load(url).fit().centerCrop().into(frameLayout)
            }
            .withStartPosition(startPosition)
            .withOverlayView(imageViews.first())
            .withImageChangeListener { pos ->
                viewer.setOverlayView(
                    imageViews.getOrNull(pos)
                )
            }
            .withDismissListener {
                finish()
            }
            .show()
    }

    companion object GalleryLauncher {
        fun launch(
            context: Context,
            imageUrls: ArrayList<String>,
            startPosition: Int
        ) {
            // These keys must match the ones the lazy properties read, "startPosition" and
            // "imagesUrls".
            val intent = Intent(context, GalleryActivity::class.java).apply {
                putExtra("startPosition", startPosition)
                putExtra("imagesUrls", imageUrls)
            }

            context.startActivity(intent)
        }
    }
}
