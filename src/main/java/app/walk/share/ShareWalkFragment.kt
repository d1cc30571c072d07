/*
 * Shows a walk's shareable map picture in a bottom sheet and lets a view model drive everything on
 * it. newInstance stores the walk in the arguments, and onCreate passes it to the view model.
 * onViewCreated binds the click listeners, subscribes to the view model's live data and then calls
 * onViewReady. From then on the view model pushes image URLs, navigation commands, toasts,
 * permission requests and the enabled state of each share icon, and the fragment only applies
 * them. Permission results go back to the view model, which closes the loop it started.
 */
package app.walk.share

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.ShareWalkBinding
import app.core2.BaseBottomSheetFragment
import com.squareup.picasso.Callback
import app.ui.helpers.setPressAlphaEffect
import app.location2.DimensionUtils.openUri
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.walk.share_walk.ShareWalkViewModel

class ShareWalkFragment : BaseBottomSheetFragment() {

    /**
     * Created on first use from the factory the base class supplies and scoped to this fragment.
     * NONE skips locking, so it must only be read on the main thread.
     */
    private val viewModel: ShareWalkViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(ShareWalkViewModel::class.java)
    }

    /**
     * Set in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShareWalkBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are registered before onViewReady, so whatever the view model
        // posts in response already finds the UI wired up.
        bindListeners()
        observeViewModel()
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it. If the argument is missing, the view model is never
        // given a walk.
        arguments?.getParcelable<AltaFenDto>(WALK_TO_SHARE)?.let {
            viewModel.showAltaFen(it)
        }
        // The view model loads the share picture when the sheet starts (as base.BaseFragment joins its view models).
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShareWalkBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Expanding on show makes the sheet open at full height rather than at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        setOnShowListener { expandBottomSheet(it) }
    }

    /**
     * Looks up the Material sheet container by its design id. If it is not found, the sheet keeps
     * its default state.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)
            ?.let { bottomSheet -> BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result through unchanged, including request code 9090 used by the permission
        // observer below.
        viewModel.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    private fun bindListeners() {
        binding.shareWalkToolbar.setCallbackListener(viewModel)
        binding.shareOnFeedButton.setOnClickListener { viewModel.showPermissionRationale() }
        // isChecked is read after the click has toggled the switch, so the view model gets the new
        // state.
        binding.shareWalkSwitch.setOnClickListener { viewModel.setLoading(binding.shareWalkSwitch.isChecked) }
    }

    private fun observeViewModel() {
        viewModel.analyticsScreen().observe(this) { screen ->
            activity?.let { analyticsHelper.logScreen(it, screen.screenName) }
        }

        // Each command type is checked on its own, and a command that is neither type is ignored.
        viewModel.navigateCommands.observe(this) { event ->
            event.destination.let { destination ->
                if (destination is FragmentCommand.ImageEvent) activity?.let { AddPostActivity.launchWithImage(it, 3, destination.image) }
            }
            event.destination.let { destination ->
                if (destination is FragmentCommand.UriEvent) activity?.let { openUri(it, destination.uri, it.getString(destination.messageRes)) }
            }
        }
        viewModel.baseCloseEvents.observe(this) { dismiss() }

        viewModel.mapImages.observe(this) {
            // The share step runs only once the picture has actually loaded into the view. A load
            // failure closes the sheet through the view model instead.
            picasso.load(it.pictureUrl).into(binding.mapImageView, object : Callback {

                override fun onError(exception: java.lang.Exception) {
                    viewModel.dismiss()
                }

                override fun onSuccess() {
                    viewModel.onShareClicked()
                }
            })
        }


        // Dialog events show the loading overlay over the map image, and loading events hide it
        // again.
        viewModel.baseDialogEvents.observe(this) { binding.mapImageLoadingView.visibility = View.VISIBLE }
        viewModel.baseLoadingEvents.observe(this) { binding.mapImageLoadingView.visibility = View.GONE }
        viewModel.toastTexts.observe(this) { event ->
            activity?.let { Toast.makeText(it, event.textRes, Toast.LENGTH_SHORT).show() }
        }
        // Falls back to the general network error text when the event, its exception or its
        // message is null.
        viewModel.baseFailureEvents.observe(this) { event ->
            activity?.let { Toast.makeText(it, event?.exception?.message ?: it.getString(R.string.COMMON_GENERAL_NETWORK_ERROR), Toast.LENGTH_SHORT).show() }
        }
        viewModel.baseMessageEvents.observe(this) { event ->
            activity?.let { Toast.makeText(it, event.resId, Toast.LENGTH_SHORT).show() }
        }
        viewModel.permissionRequests.observe(this) { event ->
            requestPermissions(event.permissions, 9090)
        }
        viewModel.shareOnFeedEnabled.observe(this) { binding.shareOnFeedButton.isEnabled = it.enabled }
        // When enabled, an icon gets full alpha and a click handler. When disabled, it drops to
        // half alpha and its handler is removed, so taps do nothing. The three observers below
        // follow the same pattern.
        viewModel.saveEnabled.observe(this) { event ->
            if (event.enabled) {
                binding.saveIcon.alpha = 1.0f
                binding.saveIcon.setOnClickListener { viewModel.onBackPressed() }
                binding.saveIcon.setPressAlphaEffect()
            } else {
                binding.saveIcon.setOnClickListener(null)
                binding.saveIcon.alpha = 0.5f
            }
        }
        // Tapping the Facebook icon only calls finishScreen here, and the Instagram and more icons
        // below do the same.
        viewModel.facebookEnabled.observe(this) { event ->
            if (event.enabled) {
                binding.fbIcon.alpha = 1.0f
                binding.fbIcon.setOnClickListener { viewModel.finishScreen() }
                binding.fbIcon.setPressAlphaEffect()
            } else {
                binding.fbIcon.setOnClickListener(null)
                binding.fbIcon.alpha = 0.5f
            }
        }
        viewModel.instagramEnabled.observe(this) { event ->
            if (event.enabled) {
                binding.instagramIcon.alpha = 1.0f
                binding.instagramIcon.setOnClickListener { viewModel.finishScreen() }
                binding.instagramIcon.setPressAlphaEffect()
            } else {
                binding.instagramIcon.setOnClickListener(null)
                binding.instagramIcon.alpha = 0.5f
            }
        }
        viewModel.moreEnabled.observe(this) { event ->
            if (event.enabled) {
                binding.moreIcon.alpha = 1.0f
                binding.moreIcon.setOnClickListener { viewModel.finishScreen() }
                binding.moreIcon.setPressAlphaEffect()
            } else {
                binding.moreIcon.setOnClickListener(null)
                binding.moreIcon.alpha = 0.5f
            }
        }

        viewModel.routeVisibility.observe(this) { binding.showWalkRouteContainer.visibility = it.resId }
    }

    companion object {

        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private const val WALK_TO_SHARE = "WALK_TO_SHARE"

        /**
         * Builds the fragment with the walk in its arguments, so the walk is still there when the
         * system recreates the fragment.
         */
        fun newInstance(walk: AltaFenDto): ShareWalkFragment = ShareWalkFragment().apply {
            arguments = Bundle().apply {
                putParcelable(WALK_TO_SHARE, walk)
            }
        }
    }
}
