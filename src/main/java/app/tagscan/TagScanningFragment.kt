/*
 * Binds a tag-scanning screen to a view model shared with the hosting activity, turning each
 * LiveData command into view changes. These cover overlay visibility, status text, a detected-tag
 * list, a ripple animation, confirmation popups and a clickable status link. onViewCreated
 * registers every observer, wires the enable-Bluetooth button, and only then calls onViewReady.
 * List data flows through whichever DetectedTagAdapter the list-setup event last installed.
 * viewModelFactory must be assigned before the view model is first read.
 */
package app.tagscan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.BaseActionFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.TagScanningFragmentBinding
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.tortevan.TagSelfCheckViewModel
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem
import app.ui.helpers.autoClearedBinding
import tortevan.TagSelfCheckView
import app.core.TextLinkifier

class TagScanningFragment : BaseActionFragment(R.layout.tag_scanning_fragment) {
    private val binding by autoClearedBinding(TagScanningFragmentBinding::bind)
    /**
     * Must be set before onViewCreated, because the lazy viewModel reads it on first access and an
     * unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity
    private val viewModel: TagSelfCheckView by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking, so first access must happen on a single thread. Here that is the
        // main thread during onViewCreated.
        ViewModelProvider(requireActivity(), viewModelFactory).get(TagSelfCheckViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindListeners()
        // Called last, so observers and the click listener are already in place when the view
        // model starts driving the screen.
        viewModel.onViewReady()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // One command sets the Bluetooth-disabled panel and the enable-Bluetooth panel alike,
            // so the two always appear and disappear together.
            observeBluetoothDisabledVisibility().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ResIdCommand
                binding.disabledBtView.root.visibility = command.resId
                binding.enableBluetoothView.root.visibility = command.resId
            }
            observeScanningVisibility().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ResIdCommand
                binding.scanningLayout.root.visibility = command.resId
            }
            observeStatusTitle().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ShowListCommand
                // command.id is used as a string resource id. If the fragment has no activity, the
                // title is set to null instead.
                binding.statusTitle.text = activity?.getString(command.id)
            }
            observeStatusDescription().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ShowListCommand
                binding.statusDesc.text = activity?.getString(command.id)
            }
            observeListSetup().observe(viewLifecycleOwner) {
                // Without an activity no adapter is installed, so the tag updates below stay
                // no-ops.
                val currentActivity = activity ?: return@observe
                binding.detectedBeaconsRecyclerView.apply {
                    layoutManager = LinearLayoutManager(currentActivity)
                    // Each emission builds a new adapter in list mode, dropping the previous
                    // adapter and its items.
                    adapter = DetectedTagAdapter(viewModel, DisplayMode.ListMode)
                }
            }
            // Until observeListSetup has installed the adapter, the cast yields null and this
            // update is skipped.
            observeRemovedTag().observe(viewLifecycleOwner) {
                (binding.detectedBeaconsRecyclerView.adapter as? DetectedTagAdapter)?.removeItem(it as Int)
            }
            // Replaces the adapter's whole item list with the emitted list.
            getDetectedTags().observe(viewLifecycleOwner) {
                (binding.detectedBeaconsRecyclerView.adapter as? DetectedTagAdapter)?.setItems(it as List<DetectedTagListItem>)
            }
            // Hands the command's id and payload to the adapter's updateItem.
            observeUpdatedTag().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ObjectUpdate
                (binding.detectedBeaconsRecyclerView.adapter as? DetectedTagAdapter)?.updateItem(
                    command.id,
                    command.objectToUpdate as DetectedTagListItem
                )
            }
            observeScanAnimationStart().observe(viewLifecycleOwner) {
                binding.rippleBackground.startRippleAnimation()
            }
            observeScanAnimationStop().observe(viewLifecycleOwner) {
                binding.rippleBackground.stopRippleAnimation()
            }
            observePopup().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ShowPopupCommand
                // The view model goes in as the dialog's second argument, and the last two
                // arguments are left null.
                showConfirmActionDialog(command.data, viewModel, null, null)
            }
            observeConnectingVisibility().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ResIdCommand
                binding.blockUiView.visibility = command.resId
            }
            observeStatusLink().observe(viewLifecycleOwner) {
                val command = it as ViewCommand.ClickableTextCommand
                // view is null once the view is destroyed. command.id picks which TextView to
                // linkify, and no match means nothing happens.
                view?.let { baseView ->
                    baseView.findViewById<TextView>(command.id)?.let { textView ->
                        TextLinkifier.linkify(
                            textView,
                            command.clickableText
                        ) {
                            // Tapping the linked text asks the view model to start scanning again.
                            viewModel.startScan()
                        }
                    }
                }
            }
        }
    }

    private fun bindListeners() {
        binding.enableBluetoothView.enableBluetoothButton.setOnClickListener { viewModel.onEnableBluetoothClick() }
    }

    companion object {
        /**
         * The returned instance still needs viewModelFactory assigned before its view is created.
         */
        fun create() = TagScanningFragment()
    }
}
