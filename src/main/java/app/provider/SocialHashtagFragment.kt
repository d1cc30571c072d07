/*
 * Lists social content for one hashtag by handing this layout's recycler view, refresh layout and
 * shimmer layout to BaseSocialListFragment through the overridden getters. The hashtag travels in
 * the fragment arguments set by newInstance. It is read lazily and passed to the view model in
 * onCreate, so the fragment must be built through newInstance. Each resume logs the hashtag posts
 * screen to analytics.
 */
package app.provider

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.helpers.autoClearedBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.bralator.melmeno.R
import app.binding.SocialHashTagBinding
import com.bralator.melmeno.social.ui.fragment.SocialHashTagViewModel
import social.BaseSocialListFragment

class SocialHashtagFragment: BaseSocialListFragment(R.layout.social_hashtag_fragment) {

    companion object {
        private const val ARG_HASH_TAG = "hashtag"

        /**
         * Puts the hashtag in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(hashTag: String): SocialHashtagFragment {
            return SocialHashtagFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HASH_TAG, hashTag)
                }
            }
        }
    }

    private val binding by autoClearedBinding(SocialHashTagBinding::bind)

    /**
     * Scoped to this fragment and built with the inherited viewModelFactory. The lazy is
     * unsynchronized, so it must only be read from one thread.
     */
    private val hashTagViewModel: SocialHashTagViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[SocialHashTagViewModel::class.java]
    }

    override fun getViewModel(): SocialHashTagViewModel = hashTagViewModel

    /**
     * Throws IllegalArgumentException with "Hashtag needed" on first read if the arguments lack
     * the hashtag.
     */
    val hashTag: String by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.getString(ARG_HASH_TAG)) { "Hashtag needed" }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    /**
     * This screen supplies no empty-state view.
     */
    override fun getEmptyView(): TextView? = null

    override fun getShimmerLayout(): ShimmerFrameLayout = binding.shimmerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, so the view model receives the
        // hashtag from the restored arguments each time.
        hashTagViewModel.setHashtag(hashTag)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker
            .logScreen(requireActivity(), AnalyticsScreen.HASHTAGS_POSTS.screenName)
    }
}
