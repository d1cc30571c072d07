/*
 * Hosts the add-post flow in one fragment container, started by a launcher with either a post id
 * or an image. After authentication the activity shows the add-post fragment, and the toolbar
 * share item asks that fragment to submit. Results reaching onActivityResult do one of three
 * things: close the flow, pass a returned feed item back to the caller under the same result code,
 * or hand a picked location to the fragment. Every path that returns a post uses the "addedPost"
 * extra. Analytics events mark the start, share, cancel and end of the flow.
 */
package com.bralator.melmeno.social.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import analytics.AnalyticsTracker
import app.auth.BaseActivity
import app.binding.AddPostBinding2
import app.core2.CoroutineDispatchers
import app.service.VideoRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment
import com.bralator.melmeno.social.ui.fragment.SocialAddPostFragment

class AddPostActivity : BaseActivity() {

    lateinit var factory: VideoRepository
    lateinit var presenter: CoroutineDispatchers

    /**
     * Inflated on first access only; setContentView reads it from the main thread, so no locking
     * is used.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { AddPostBinding2.inflate(layoutInflater) }

    /**
     * The base class runs first, then the layout is set, so the container exists before the
     * fragment is added into it.
     */
    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        showAddPostFragment()
    }

    /**
     * Dispatches on request code, then result code. For example, request 301 with result 94 relays
     * the feed item under 94. Unknown request codes go to super, but unlisted result codes under
     * 300, 301 or 302 are dropped silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            300 -> {
                if (resultCode == 100) {
                    finish()
                }
            }
            301 -> {
                when (resultCode) {
                    92 -> {
                        if (data != null) {
                            // A missing intent or a missing extra ends the branch without
                            // finishing, so the activity stays open.
                            val feedItem = data.getParcelableExtra<FeedItemDto?>("addedPost")

                            if (feedItem != null) {
                                returnAddedPostFromDetail(feedItem)
                            }
                        }
                    }
                    93 -> {
                        finish()
                    }
                    94 -> {
                        if (data != null) {
                            val feedItem = data.getParcelableExtra<FeedItemDto?>("addedPost")

                            if (feedItem != null) {
                                returnAddedPost(feedItem)
                            }
                        }
                    }
                }
            }
            302 -> {
                when (resultCode) {
                    90 -> {
                        // The location is applied only while the add-post fragment is the one in
                        // the container; at any other time it is discarded.
                        val fragment = supportFragmentManager.findFragmentById(R.id.addPostContainer)
                        if (fragment is SocialAddPostFragment && data != null) {
                            val location = data.getParcelableExtra<LocationDto?>("location")

                            if (location != null) {
                                fragment.setLocation(location)
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_post_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share reports the item as handled even when the container holds another fragment and
        // nothing is submitted.
        return when {
            item.itemId == R.id.addPostShare -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.addPostContainer)
                if (fragment is SocialAddPostFragment) {
                    AnalyticsTracker.instance.logEvent("ADD_POST_SHARE_TAPPED", null)
                    fragment.submitPost()
                }
                return true
            }
            item.itemId == android.R.id.home -> {
                handleBackNavigation()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Result code 91 carries the feed item back to the caller. The analytics event is always
     * logged, but the activity sets a result and finishes only while the add-post fragment is in
     * the container; otherwise it stays open.
     */
    fun finishWithFeedItem(feedItem: FeedItemDto) {
        AnalyticsTracker.instance.logEvent("ADD_POST_END_FLOW", null)

        val fragment = supportFragmentManager.findFragmentById(R.id.addPostContainer)
        if (fragment is SocialAddPostFragment) {
            val data = Intent().apply {
                putExtra("addedPost", feedItem)
            }

            setResult(91, data)
            finish()
        }
    }

    /**
     * An image extra takes precedence; when it is present, any post id is ignored. With neither
     * extra, newInstance receives a null id.
     */
    private fun showAddPostFragment() {
        val postId = intent.getStringExtra("postId")
        val imageDetails = intent.getParcelableExtra<ImageDetailsDto?>("shareMapImage")

        showFragmentDefaults(
            if (imageDetails == null) SocialAddPostFragment.newInstance(postId) else SocialAddPostFragment.newInstance(imageDetails),
            "AddPostFragmentTag",
            R.id.addPostContainer
        )
    }

    /**
     * This method and the next differ only in result code, 94 here and 92 there, which lets the
     * caller tell the two sources apart.
     */
    private fun returnAddedPost(feedItem: FeedItemDto) {
        val intent = Intent()
        intent.putExtra("addedPost", feedItem)
        setResult(94, intent)
        finish()
    }

    private fun returnAddedPostFromDetail(feedItem: FeedItemDto) {
        val intent = Intent()
        intent.putExtra("addedPost", feedItem)
        setResult(92, intent)
        finish()
    }

    /**
     * The system back button and the toolbar home item share one handler, so both behave the same.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    // Pops the back stack unless the progress screen is showing; with an empty stack the flow is cancelled
    private fun handleBackNavigation() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment = supportFragmentManager.findFragmentById(R.id.addPostContainer)

            // While the progress fragment is on top, back does nothing at all, neither popping nor
            // finishing.
            if (fragment !is AddPostProgressFragment) {
                supportFragmentManager.popBackStack()
            }
        } else {
            AnalyticsTracker.instance.logEvent("ADD_POST_CANCEL", null)
            finish()
        }
    }

    /**
     * Each launcher passes the caller's request code through. The caller then receives 91, 92 or
     * 94 with the "addedPost" extra, or a plain finish on cancel.
     */
    companion object AddPostLauncher {
        fun launchWithPostId(activity: Activity, requestCode: Int, postId: String? = null) {
            val intent = Intent(activity, AddPostActivity::class.java).apply {
                // A null id adds no extra, so showAddPostFragment reads null and builds the
                // fragment for a new post.
                postId?.let {
                    putExtra("postId", postId)
                }
            }

            activity.startActivityForResult(intent, requestCode)

            AnalyticsTracker.instance.logEvent("ADD_POST_START_FLOW", null)
        }

        fun launchWithImage(activity: Activity, requestCode: Int, imageDetailsMap: ImageDetailsDto) {
            val intent = Intent(activity, AddPostActivity::class.java).apply {
                putExtra("shareMapImage", imageDetailsMap)
            }

            activity.startActivityForResult(intent, requestCode)

            AnalyticsTracker.instance.logEvent("ADD_POST_START_FLOW", null)
        }
    }
}
