/*
 * Shows a single social post, either from full details passed in the launch intent or by fetching
 * them by post ID on a background coroutine. Both paths end in showPostFragment, which picks the
 * fragment class from the post type and puts it in the post container. The options menu, the back
 * handling and the delete callback all act on whichever fragment is in that container. postDetails
 * is shared between the fetch, the menu and the item handlers, so the menu is rebuilt once a fetch
 * fills it. Leaving hides the keyboard and stops the shared video player.
 */
package com.bralator.melmeno.social.ui.activity

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.auth.BaseActivity
import app.core.ApiResult
import app.location2.FormUtil
import app.player.VideoPlayer2
import app.social2.SocialRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.ui.fragment.SocialRalbeViaPostFragment
import com.bralator.melmeno.social.ui.fragment.SocialPostFragment
import com.bralator.melmeno.util.video.FullscreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.PostBinding2

class PostActivity : BaseActivity() {

    /**
     * Read only in fetchPostData; it must be assigned before a launch by post ID, or the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var socialRepository: SocialRepository

    /**
     * The unsynchronized lazy is enough because the binding is first touched in
     * onAuthenticatedCreate and afterwards only inside main-thread blocks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PostBinding2.inflate(layoutInflater)
    }

    /**
     * Stays null until the intent supplies details or a fetch succeeds; while null, the menu shows
     * none of report, delete or edit, and item selection goes to the superclass.
     */
    private var postDetails: PostDetailsDto? = null

    /**
     * Sends back the fragment's own postDetails rather than this activity's copy. Result 90 is set
     * only when a SocialPostFragment is shown; with the other fragment type the activity finishes
     * without setting a result.
     */
    private fun finishWithResult() {
        val fragment = supportFragmentManager.findFragmentById(R.id.postContainer)
        FormUtil.hideKeyboard(this)
        VideoPlayer2.Factory[this].stop()
        if (fragment is SocialPostFragment) {
            val intent = Intent().apply {
                putExtra("postDetails", fragment.postDetails)
            }
            setResult(90, intent)
        }
        finish()
    }

    /**
     * Posts to the UI thread because fetchPostData calls this and showLoading from an
     * IO-dispatcher coroutine.
     */
    private fun hideLoading() {
        runOnUiThread {
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showLoading() {
        runOnUiThread {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * The finishing/destroyed guard matters because this can run after an asynchronous fetch, when
     * a fragment commit on a dying activity would fail.
     */
    private fun showPostFragment(postDetails: PostDetailsDto, openKeyboard: Boolean) {
        if (isFinishing || isDestroyed) return
        // STANDARD and SUCCESS_STORY use SocialPostFragment; every other type, such as LOST_PET,
        // uses SocialRalbeViaPostFragment, which the menu and delete handlers do not act on.
        val fragment: Fragment = when (postDetails.postType) {
            PostType.STANDARD, PostType.SUCCESS_STORY -> {
                SocialPostFragment.newInstance(
                    postDetails = postDetails,
                    openKeyboard = openKeyboard
                )
            }
            else -> SocialRalbeViaPostFragment.newInstance(
                postDetails = postDetails,
                openKeyboard = openKeyboard
            )
        }
        if (fragment.isAdded) return
        supportFragmentManager.beginTransaction().replace(R.id.postContainer, fragment).commit()
    }

    /**
     * Does nothing unless a SocialPostFragment is shown; otherwise it sets result 91 carrying the
     * deleted ID and closes the activity.
     */
    fun onPostDeleted(postId: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.postContainer)
        if (fragment is SocialPostFragment) {
            val resultIntent = Intent().apply {
                putExtra("deletedPostId", postId)
            }
            setResult(91, resultIntent)
            finish()
        }
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // Full details win when both extras are present, so no network call is made. With neither
        // extra, the screen stays empty apart from the toolbar.
        when {
            // If full post details were passed in
            intent.hasExtra("postDetails") -> {
                postDetails = intent.getParcelableExtra("postDetails")
                val openKeyboard = intent.getBooleanExtra("openKeyboard", false)
                postDetails?.let { showPostFragment(it, openKeyboard) }
            }
            // If only post ID was passed in, fetch it
            intent.hasExtra("postId") -> {
                intent.getStringExtra("postId")?.let { fetchPostData(it) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_options_menu, menu)
        // The comparisons are null-safe. editable true shows delete and edit, false shows report,
        // and null metadata hides all three.
        menu.findItem(R.id.postOptionsReport).isVisible = postDetails?.metadata?.editable == false
        menu.findItem(R.id.postOptionsDelete).isVisible = postDetails?.metadata?.editable == true
        menu.findItem(R.id.postOptionEdit).isVisible = postDetails?.metadata?.editable == true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.postContainer)
        // Only a SocialPostFragment gets the custom items. With the other fragment type, even the
        // home arrow goes to the superclass, so finishWithResult is skipped.
        return if (fragment is SocialPostFragment) {

            val photoIds: MutableList<String> = arrayListOf()
            postDetails?.let { postDetails ->
                postDetails.gallery?.images?.forEach { photo -> photoIds.add(photo.id) }
                // The ticket is built for every item selection. For images with IDs "a" and "b",
                // contentToString gives "[a, b]"; no gallery gives "[]". A null message becomes
                // "no content".
                val abuseTicket = AbuseTicket(
                    null,
                    id = postDetails.id,
                    content = postDetails.message?.message ?: "no content",
                    imagesIds = photoIds.toTypedArray().contentToString(),
                    postType = postDetails.postType
                )
                when (item.itemId) {
                    R.id.postOptionEdit -> {
                        // Edits go to a different screen per post type. The edit branch does not
                        // return, so control reaches the superclass call below.
                        when (abuseTicket.postType) {
                            PostType.STANDARD -> AddPostActivity.launchWithPostId(this, 303, abuseTicket.id)
                            PostType.LOST_PET -> TelroNiaFlowActivity.startForEdit(this, postDetails)
                            PostType.LOST_PET_FOUND -> TelroNiaFlowActivity.startForEdit(this, postDetails)
                            PostType.SUCCESS_STORY -> {
                                RalbeViaEndSearchActivity.launchEdit(this, postDetails)
                            }
                            else -> {
                            }
                        }
                    }
                    R.id.postOptionsDelete -> {
                        fragment.showDeletePostDialog()
                        return true
                    }
                    R.id.postOptionsReport -> {
                        fragment.showReportDialog(abuseTicket)
                        return true
                    }
                    android.R.id.home -> {
                        finishWithResult()
                        return true
                    }
                    else -> return super.onOptionsItemSelected(item)
                }
            }
            return super.onOptionsItemSelected(item)
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.logScreen(this, AnalyticsScreen.POST_DETAILS.screenName)
    }

    override fun exitFullscreen() {
        super.exitFullscreen()
        binding.fullScreenPlayerView.visibility = View.GONE
        binding.toolbar.root.visibility = View.VISIBLE
    }

    override fun enterFullscreen(event: FullscreenEvent) {
        super.enterFullscreen(event)
        binding.fullScreenPlayerView.attachPlayer(
            VideoPlayer2.Factory[applicationContext],
            eventBus,
            event
        )
        binding.fullScreenPlayerView.visibility = View.VISIBLE
        binding.toolbar.root.visibility = View.GONE
    }

    private fun fetchPostData(postId: String) {
        // The repository call runs on the IO dispatcher. Loading is hidden before the result is
        // checked, so a success with a null post leaves an empty screen with no error.
        CoroutineScope(Dispatchers.IO).launch {
            showLoading()
            val result = socialRepository.getFeedItem(postId)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    val details = result.data.post
                    if (details != null) {
                        // Stored before invalidateOptionsMenu, which makes onCreateOptionsMenu run
                        // again and pick up the editable flag for the now-known post.
                        postDetails = details // Save fetched details
                        runOnUiThread {
                            invalidateOptionsMenu()
                            // The keyboard opens when the launch intent had a non-null commentId,
                            // which start puts there.
                            showPostFragment(details, intent.getStringExtra("commentId") != null)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    runOnUiThread {
                        // On failure the error is shown and the activity closes straight away.
                        showResultError(result)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The system back button takes the same path as the toolbar home arrow.
     */
    override fun onBackPressed() = finishWithResult()

    companion object {
        // Always puts the commentId key, but a null value reads back as null, so fetchPostData
        // then does not open the keyboard.
        fun start(activity: Activity, postId: String, commentId: String?) {
            val intent = Intent(activity, PostActivity::class.java).apply {
                putExtra("postId", postId)
                putExtra("commentId", commentId)
            }
            activity.startActivity(intent)
        }
        // Passes the full details, so onAuthenticatedCreate shows the post at once without a
        // fetch.
        fun startForResult(
            activity: Activity,
            postDetailsDto: PostDetailsDto,
            requestCode: Int,
            openKeyboard: Boolean
        ) {
            val intent = Intent(activity, PostActivity::class.java).apply {
                putExtra("openKeyboard", openKeyboard)
                putExtra("postDetails", postDetailsDto)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
