/*
 * Shows a progress screen while a prepared post is created or edited through the view model, then
 * reports the outcome on the event bus and pops itself off the back stack. When the view is
 * created it shows a horizontal bar for posts with a video URI and a circle otherwise, then starts
 * an add if the post has no id or an edit if it has one. Video upload progress comes in as bus
 * events, but only between onStart and onStop. A success shows the posted state and sends a sticky
 * added or edited event after a delay; every failure sends a sticky error event and pops at once.
 */
package com.bralator.melmeno.social.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base.CoreActivity
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.AddPostProgressBinding
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.events.AddPostErrorEvent
import com.bralator.melmeno.social.events.AddedPostEvent
import com.bralator.melmeno.social.events.EditedPostEvent
import com.bralator.melmeno.video.events.VideoUploadProgressEvent
import javax.inject.Inject
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.provider.AddPostProgressViewModel

class AddPostProgressFragment : BaseActionFragment(R.layout.add_post_progress_fragment) {

    private val binding by autoClearedBinding(AddPostProgressBinding::bind)
    /**
     * Created on first use, which happens in onViewCreated on the main thread, so viewModelFactory
     * must already be injected by then.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, viewModelFactory)[AddPostProgressViewModel::class.java] }
    /**
     * Read lazily, so a fragment not built through newInstance fails with IllegalArgumentException
     * on the first access, inside setUpUploadState.
     */
    private val preparedPost by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getParcelable<PreparedPost>(PREPARED_POST)
            ?: throw IllegalArgumentException("Prepared post needed"))
    }
    /**
     * Set by both result observers and read by the delayed runnables; while it is still null a
     * runnable does nothing.
     */
    private var pendingFeedItem: FeedItemDto? = null

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Bound to the main looper so the delayed notifications run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val addedRunnable = Runnable { notifyPostAdded() }
    private val editedRunnable = Runnable { notifyPostEdited() }

    private fun notifyPostAdded() {
        pendingFeedItem?.apply {
            eventBus.postSticky(AddedPostEvent(this))
            // The result event is posted before this check, so subscribers get it even when the
            // activity is finishing or this fragment is gone; only the back-stack pop is skipped then.
            if (!isAdded || activity?.isFinishing == true) return
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Same steps as notifyPostAdded, but it sends EditedPostEvent.
     */
    private fun notifyPostEdited() {
        pendingFeedItem?.apply {
            eventBus.postSticky(EditedPostEvent(this))
            if (!isAdded || activity?.isFinishing == true) return
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun setUpUploadState() {
        (requireActivity() as? CoreActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Only video posts get the horizontal bar, which progressListener fills; all other posts
        // show the circle.
        if (preparedPost.videoUri == null) {
            binding.horizontalProgressBar.visibility = View.GONE
            binding.circleProgressBar.visibility = View.VISIBLE
        } else {
            binding.horizontalProgressBar.visibility = View.VISIBLE
            binding.circleProgressBar.visibility = View.GONE
        }
        binding.progressText.setText(R.string.COMMON_POSTING)
        // A null id means a new post; any id means an edit of an existing post.
        if (preparedPost.id == null) {
            viewModel.addPost(preparedPost)
        } else {
            viewModel.editPost(preparedPost)
        }
    }

    private fun showPosted() {
        binding.horizontalProgressBar.visibility = View.GONE
        binding.circleProgressBar.visibility = View.GONE
        binding.progressImage.visibility = View.VISIBLE
        binding.progressText.setText(R.string.COMMON_POSTED)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.clear()
    }

    override fun onStart() {
        super.onStart()
        // The listener only receives events while the fragment is started, so progress sent while
        // it is stopped is missed until the next event arrives.
        eventBus.register(progressListener)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(progressListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUploadState()
        observeViewModel()
    }

    companion object {
        private const val PREPARED_POST = "preparedPost"
        /**
         * 500 ms between showing the posted state and sending the result event, so the
         * confirmation is visible first.
         */
        private const val DELAY = 500L
        fun newInstance(
            preparedPost: PreparedPost
        ): AddPostProgressFragment = AddPostProgressFragment().apply {
            arguments = Bundle().apply { putParcelable(PREPARED_POST, preparedPost) }
        }
    }

    /**
     * MAIN_ORDERED queues each event onto the main thread. A progress of 42.6 rounds to 43 on the
     * bar.
     */
    private val progressListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: VideoUploadProgressEvent) {
            binding.horizontalProgressBar.progress = event.progress.roundToInt()
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Observers are tied to the view lifecycle, so results that arrive after the view is
            // destroyed are not applied to the cleared binding.
            addPostResult.observe(viewLifecycleOwner) {
                pendingFeedItem = it
                showPosted()
                handler.postDelayed(addedRunnable, DELAY)
            }

            // The error kinds differ only in the event's arguments: none for a plain failure, true
            // for an unsupported post, and false, true for a timeout.
            error.observe(viewLifecycleOwner) {
                eventBus.postSticky(AddPostErrorEvent())
                parentFragmentManager.popBackStack()
            }

            unsupportedEvent.observe(viewLifecycleOwner) {
                eventBus.postSticky(AddPostErrorEvent(true))
                parentFragmentManager.popBackStack()
            }

            timeoutEvent.observe(viewLifecycleOwner) {
                eventBus.postSticky(AddPostErrorEvent(false, true))
                parentFragmentManager.popBackStack()
            }

            editPostResult.observe(viewLifecycleOwner) {
                pendingFeedItem = it
                showPosted()
                handler.postDelayed(editedRunnable, DELAY)
            }

            // A failed edit sends the same argument-free error event as the plain error case.
            editFailed.observe(viewLifecycleOwner) {
                eventBus.postSticky(AddPostErrorEvent())
                parentFragmentManager.popBackStack()
            }
        }
    }
}
