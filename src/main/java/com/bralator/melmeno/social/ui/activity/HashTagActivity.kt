/*
 * Shows the posts for one hashtag and lets the user follow or unfollow it from the toolbar menu.
 * Launcher.start passes the hashtag as an intent extra, which is read lazily. It is then used for
 * the toolbar title, the follow-status fetch, the menu toggle and the feed fragment. The view
 * model's following2 LiveData drives the menu: each change invalidates it, and
 * onPrepareOptionsMenu relabels the follow item from the current value.
 */
package com.bralator.melmeno.social.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.HashTagActivityBinding
import com.bralator.melmeno.R
import social.hashtag.HashTagViewModel
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.provider.SocialHashtagFragment

class HashTagActivity: BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by lazy(NONE) { HashTagActivityBinding.inflate(layoutInflater) }
    /**
     * The cast throws if the extra is absent, so the activity has to be started with a hashtag, as
     * Launcher.start does.
     */
    private val hashTag by lazy(NONE) { intent.getStringExtra(EXTRA_HASHTAG) as String }

    /**
     * Lazy, so the first access must come after viewModelFactory is injected; otherwise the
     * lateinit read throws.
     */
    private val viewModel: HashTagViewModel by lazy(NONE) {
        ViewModelProvider(this, viewModelFactory).get(HashTagViewModel::class.java)
    }

    companion object Launcher {
        private const val EXTRA_HASHTAG = "hashtag"

        fun start(activity: Activity, hashTag: String) {
            val intent = Intent(activity, HashTagActivity::class.java).apply {
                putExtra(EXTRA_HASHTAG, hashTag)
            }
            activity.startActivity(intent)
        }
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        loadHashTagInfo()
        // Registering the observer after the fetch request still delivers the result, because
        // LiveData hands its current value to new active observers.
        observeFollowState()
        addFeedFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hashtag_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.hashTagFollowAction) {
            viewModel.toggleHashtag(hashTag)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Both null (no status fetched yet) and false show the follow label; only true shows
        // following.
        menu.findItem(R.id.hashTagFollowAction).setTitle(
                getString(if (viewModel.following2.value == true) R.string.COMMON_FOLLOWING else R.string.COMMON_FOLLOW))
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarHolder.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "#$hashTag"
        }
        setToolbarEnabled(true)
    }

    private fun addFeedFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.hashTagContainer, SocialHashtagFragment.newInstance(hashTag)).commit()
    }

    private fun loadHashTagInfo() {
        viewModel.fetchFollowingStatus(hashTag)
    }

    private fun observeFollowState() {
        // Tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.following2.observe(this) { invalidateOptionsMenu() }
    }
}
