/*
 * Displays a single post inside a SocialRalbeViaPostFragment. The post arrives in one of two ways:
 * as a PostDetailsDto passed through startForResult, or as an id that fetchPostData loads through
 * SocialRepository in a coroutine. The postDetails field holds the post once known, drives which
 * options-menu items are visible, feeds abuse tickets and survives recreation through the saved
 * state. The caller is told the outcome through result codes: 90 carries the post details back on
 * back or up navigation, and 91 carries the id of a deleted post.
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
import app.auth.BaseActivity
import app.binding.PostBinding2
import app.core.ApiResult
import app.social2.SocialRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.SocialRalbeViaPostFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RalbeViaPostActivity : BaseActivity() {

    companion object {
        private const val EXTRA_POST_DETAILS = "postDetails"
        private const val EXTRA_COMMENT_ID = "commentId"
        private const val EXTRA_OPEN_KEYBOARD = "openKeyboard"
        private const val EXTRA_POST_ID = "postId"

        /**
         * commentId is put even when null; after the fetch it is only compared with null to decide
         * whether the keyboard opens.
         */
        fun start(activity: Activity, postId: String, commentId: String? = null) {
            val intent = Intent(activity, RalbeViaPostActivity::class.java)
            intent.putExtra(EXTRA_POST_ID, postId)
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            activity.startActivity(intent)
        }

        /**
         * On back or up navigation the caller gets result 90 with the details under "postDetails".
         * After a delete it gets result 91 with "deletedPostId".
         */
        fun startForResult(
            activity: Activity, postDetailsDto: PostDetailsDto,
            requestCode: Int, openKeyboard: Boolean = false
        ) {
            val intent = Intent(activity, RalbeViaPostActivity::class.java)
            intent.putExtra(EXTRA_OPEN_KEYBOARD, openKeyboard)
            intent.putExtra(EXTRA_POST_DETAILS, postDetailsDto)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PostBinding2.inflate(layoutInflater)
    }

    @Inject
    lateinit var socialRepository: SocialRepository

    /**
     * Set from the saved state, the intent or a successful fetch, and written back in
     * onSaveInstanceState; it stays null while a fetch by id is pending.
     */
    private var postDetails: PostDetailsDto? = null

    /**
     * Kept so that onAuthenticatedDestroy can cancel the fetch.
     */
    private var fetchJob: Job? = null

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()

        // A fragment already in the container means the FragmentManager restored it on recreation,
        // so only the field is restored and no second fragment is added. If recreation happens
        // while a fetch by id is pending, no fragment exists yet, so the id branch runs and
        // fetches again.
        if (supportFragmentManager.findFragmentById(R.id.postContainer) is SocialRalbeViaPostFragment) {
            postDetails = savedInstanceState?.getParcelable(EXTRA_POST_DETAILS)
        } else if (intent.hasExtra(EXTRA_POST_DETAILS)) {
            postDetails = intent.getParcelableExtra(EXTRA_POST_DETAILS)
            val openKeyboard = intent.getBooleanExtra(EXTRA_OPEN_KEYBOARD, false)
            postDetails?.let {
                showPostFragment(it, openKeyboard)
            }
        } else if (intent.hasExtra(EXTRA_POST_ID)) {
            // A null id string starts no fetch, so nothing is loaded.
            intent.getStringExtra(EXTRA_POST_ID)?.let {
                fetchPostData(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 6 this screen also finishes when the child returns 101; other result codes
        // for 6 are dropped without calling super.
        if (requestCode == 6) {
            if (resultCode == 101) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // super is not called; returnPostDetails finishes the activity itself so that a result can
        // be set first.
        returnPostDetails()
    }

    /**
     * Sends the fragment's copy of the details, which can hold changes made inside it, rather than
     * the activity's field. Without the fragment, for example while a fetch is pending, the
     * activity finishes with the default canceled result.
     */
    private fun returnPostDetails() {
        val fragment = supportFragmentManager.findFragmentById(R.id.postContainer)
        if (fragment is SocialRalbeViaPostFragment) {
            val intent = Intent()
            intent.putExtra(EXTRA_POST_DETAILS, fragment.postDetails)
            setResult(90, intent)
        }
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_options_menu, menu)
        val reportItem = menu.findItem(R.id.postOptionsReport)
        // The comparison is false when postDetails or metadata is null, and the elvis below turns
        // null into false, so both items stay hidden until details exist; fetchPostData calls
        // invalidateOptionsMenu so this runs again.
        reportItem.isVisible = postDetails?.metadata?.editable == false
        val deleteItem = menu.findItem(R.id.postOptionsDelete)
        deleteItem.isVisible = postDetails?.metadata?.editable ?: false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.postContainer)
        if (fragment is SocialRalbeViaPostFragment) {
            val postDetails = postDetails
            if (postDetails != null) {
                // The ticket is built before the item is matched, so every handled item, home
                // included, needs the fragment and non-null details; otherwise the click falls
                // through to super.
                val images = mutableListOf<String>()
                postDetails.gallery?.images?.forEach {
                    images.add(it.id)
                }

                // Image ids "a" and "b" become "[a, b]", and a post without images gives "[]".
                val str = images.toTypedArray().contentToString()
                val abuseTicket =
                    AbuseTicket(null, postDetails.id, postDetails.message?.message ?: "no content", str)

                when (item.itemId) {
                    android.R.id.home -> {
                        returnPostDetails()
                        return true
                    }
                    R.id.postOptionsReport -> {
                        fragment.showReportDialog(abuseTicket)
                        return true
                    }
                    R.id.postOptionsDelete -> {
                        fragment.confirmDeletePost()
                        return true
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores null when the screen is recreated before a fetch finishes.
        outState.putParcelable(EXTRA_POST_DETAILS, postDetails)
    }

    override fun onAuthenticatedDestroy() {
        // The fetch runs in a standalone main-thread scope that is not tied to the lifecycle, so
        // cancelling it here stops it from touching the destroyed activity.
        fetchJob?.cancel()
        super.onAuthenticatedDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker
            .logScreen(this, AnalyticsScreen.POST_DETAILS.screenName)
    }


    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)

        // Add the up arrow to the toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun fetchPostData(postId: String) {
        // On the main dispatcher the view updates around the repository call need no thread
        // switch. Progress is hidden before the result is checked, so both outcomes leave it
        // hidden.
        fetchJob = CoroutineScope(Dispatchers.Main).launch {
            showProgress()
            val result = socialRepository.getFeedItem(postId)
            hideProgress()
            when (result) {
                is ApiResult.Success -> {
                    val feedItem = result.data
                    val postDetails = feedItem.post
                    // A success without a post adds no fragment, so the screen stays empty.
                    if (postDetails != null) {
                        this@RalbeViaPostActivity.postDetails = postDetails
                        invalidateOptionsMenu()
                        // The keyboard opens only when no comment id was passed: start(activity,
                        // id) opens it, while start(activity, id, commentId) does not.
                        showPostFragment(postDetails, intent.getStringExtra(EXTRA_COMMENT_ID) == null)
                    }
                }

                is ApiResult.Failure -> {
                    showResultError(result)
                    // After showResultError reports the failure, the screen closes.
                    finish()
                }
            }
        }
    }

    /**
     * Display the post fragment for the given post details.
     */
    private fun showPostFragment(postDetails: PostDetailsDto, openKeyboard: Boolean) {
        // commitAllowingStateLoss lets the add run even after the state was saved, which can
        // happen when the fetch resumes while the activity is stopped; commit() would throw then,
        // and the added fragment may be lost on recreation.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.postContainer, SocialRalbeViaPostFragment.newInstance(postDetails, openKeyboard)
            )
            .commitAllowingStateLoss()
    }

    /**
     * Public entry point. It sets result 91 with the deleted id only while the post fragment is
     * shown, and it finishes in every case.
     */
    fun onPostDeleted(postId: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.postContainer)
        if (fragment is SocialRalbeViaPostFragment) {
            val intent = Intent()
            intent.putExtra("deletedPostId", postId)
            setResult(91, intent)
        }
        finish()
    }

    private fun hideProgress() {
        binding.loadingView.visibility = View.GONE
    }

    private fun showProgress() {
        binding.loadingView.visibility = View.VISIBLE
    }
}
