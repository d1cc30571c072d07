/*
 * Shows a grid of detected tags from a fragment-scoped tag-list view model, optionally narrowed by
 * a pet name passed in the arguments. newInstance stores the name, onCreate turns it into a search
 * query, and onViewCreated attaches the adapter and then calls onViewReady. observeViewModel sends
 * list updates to the adapter, applies the visibility values it receives to views, and forwards
 * selection and help requests to the pairing view model shared with the activity.
 */
package app.tagging

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.R
import app.binding.UnpairedTagListBinding
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import com.bralator.melmeno.pairing.tag_list.TagListViewModelImpl
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem
import app.core.TextLinkifier
import app.ui.helpers.autoClearedBinding
import ui.pairing.PairingView
import app.tagscan.DetectedTagAdapter
import app.tagscan.DisplayMode

class UnpairedTagListFragment : BaseFragment(R.layout.fragment_un_paired_tag_list) {

    private val binding by autoClearedBinding { UnpairedTagListBinding.bind(it) }
    /**
     * Created on the first viewModel() call; LazyThreadSafetyMode.NONE assumes it is only reached
     * from the main thread.
     */
    private val tagListViewModel: TagListViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory()
        )[TagListViewModelImpl::class.java]
    }

    // Shared with the hosting activity; null while the fragment is detached.
    private val pairingFlowViewModel: PairingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { parentActivity ->
            ViewModelProvider(parentActivity, viewModelFactory())[PairingFlowViewModelImpl::class.java]
        }
    }

    /**
     * Created on first use and shared by onViewCreated and the observers, so every update reaches
     * the same grid-mode adapter.
     */
    private val tagListAdapter by lazy {
        DetectedTagAdapter(viewModel(), DisplayMode.GridMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.unTelraRoRecyclerView.adapter = tagListAdapter
        viewModel().onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The query is set here, before onViewCreated calls onViewReady. If the arguments or the
        // PET_NAME key are missing, no query is set.
        arguments?.let {
            val petName = it.getString("PET_NAME")
            petName?.let { pet ->
                viewModel().setSearchQuery(pet)
            }
        }
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.startShimmer()
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.stopShimmer()
    }

    fun refresh() {
        viewModel().refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel()) {
            finishCommands.observe(this@UnpairedTagListFragment) {
                // The resource is formatted with the first item as its argument. A null list
                // passes null, and an empty list makes first() throw.
                binding.unTelraRoListTitle.text = activity?.getString(
                    it.id,
                    it.items?.first()
                )
            }
            snackbarCommands.observe(this@UnpairedTagListFragment) {
                // The resId carried by the command is applied directly as a View visibility
                // constant.
                binding.emptyTagList.root.visibility = it.resId
            }
            dialogCommands.observe(this@UnpairedTagListFragment) {
                binding.unTelraRoListMultipleTagInfo.visibility = it.resId
            }

            // Each value emitted by count is passed to removeItem.
            count.observe(this@UnpairedTagListFragment) {
                tagListAdapter.removeItem(it)
            }

            detectedTags.observe(this@UnpairedTagListFragment) {
                tagListAdapter.setItems(it)
            }

            alertCommands.observe(this@UnpairedTagListFragment) {
                // The update is applied only when the payload is a DetectedTagListItem; any other
                // payload is ignored.
                val item = it.objectToUpdate as? DetectedTagListItem
                item?.let { detectedListItem ->
                    tagListAdapter.updateItem(it.id, detectedListItem)
                }
            }
            retryCommands.observe(this@UnpairedTagListFragment) {
                // Tapping the link opens the help article through the activity's view model;
                // nothing happens if the fragment is detached.
                TextLinkifier.linkify(binding.emptyTagList.bodyText, it.clickableText) {
                    pairingFlowViewModel?.openHelpArticle()
                }
            }
            title.observe(this@UnpairedTagListFragment) {
                pairingFlowViewModel?.selectBeacon(it)
            }
            tagStatus.observe(this@UnpairedTagListFragment) {
                pairingFlowViewModel?.showTagAlreadyPaired(it)
            }
            messageCommands.observe(this@UnpairedTagListFragment) {
                binding.blockUiView.visibility = it.resId
            }
        }
    }

    companion object {
        /**
         * The name is stored under the same PET_NAME key that onCreate reads.
         */
        fun newInstance(petName: String): UnpairedTagListFragment {
            val fragment = UnpairedTagListFragment()
            val args = Bundle()
            args.putString("PET_NAME", petName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns the fragment-scoped instance, which also creates it on the first call.
     */
    override fun viewModel(): TagListView {
        return tagListViewModel
    }
}
