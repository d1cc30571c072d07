/*
 * Shows the screen for a tag already paired with another pet, filling it from the tag view model
 * and forwarding beacon and support actions to the flow view model shared through the activity.
 * newInstance stores the tag data in the arguments, onCreate hands it to the tag view model, and
 * onViewCreated wires the buttons before calling onViewReady. Four LiveData streams from the tag
 * view model then set the description text, load the pet avatar, open an info dialog and pass a
 * beacon address to the flow view model.
 */
package telraro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import com.bralator.melmeno.pairing.tag_paired_with_another_pet.TagAlreadyPairedViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ImageLoadCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.squareup.picasso.Picasso
import base.BaseFragment
import dialogs.showInfoDialog
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ui.pairing.PairingView
import app.binding.TagPairingBinding

class TagAlreadyPairedFragment : BaseFragment(R.layout.tag_already_paired_fragment) {

    companion object {
        fun newInstance(telraRoData: TagPairingData): TagAlreadyPairedFragment {
            return TagAlreadyPairedFragment().apply {
                arguments = Bundle().apply { putParcelable(TAG_INFO, telraRoData) }
            }
        }

        private const val TAG_INFO = "TAG_INFO"
    }

    @Inject
    lateinit var picasso: Picasso

    /**
     * Scoped to this fragment and unsynchronized, since the shown code reads it only from
     * lifecycle and click callbacks.
     */
    override val viewModel: TagPairingView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(TagAlreadyPairedViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so fragments of the same activity that use this factory share one
     * flow view model; the value is null when no activity is attached at first access.
     */
    private val pairingViewModel: PairingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(
                PairingFlowViewModelImpl::class.java
            )
        }
    }

    private val binding: TagPairingBinding by autoClearedBinding(TagPairingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the tag data reaches the view model before onViewCreated calls
        // onViewReady; missing arguments leave it unset.
        arguments?.getParcelable<TagPairingData>(TAG_INFO)?.let { viewModel.setTagInfo(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        viewModel.onViewReady()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.observeViewState().observe(this) {
            observeCommandText(it)
        }
        viewModel.observeNavigation().observe(this) {
            observePetImage(it)
        }

        viewModel.observeErrors().observe(this) {
            observeNavigation(it)
        }

        viewModel.observePetName().observe(this) {
            selectBeacon(it)
        }
    }

    private fun observeCommandText(command: ShowListCommand) {
        // The string resource gets two format arguments: the first item and the second item. When
        // items is null, the first argument is null and the second is an empty string.
        binding.tagAlreadyPairedDesc.text = activity?.getString(
            command.id,
            command.items?.first(),
            command.items?.get(1) ?: ""
        )
    }

    private fun observePetImage(command: ImageLoadCommand) {
        binding.tagAlreadyPairedLayout.petImage.loadAvatar(
            command.pictureUrl,
            81f,
            picasso
        )
    }

    private fun observeNavigation(command: ShowPopupCommand) {
        // The tag view model is passed along with the dialog data.
        showInfoDialog(
            command.data,
            viewModel
        )
    }

    /**
     * When no activity is attached, the beacon address is dropped.
     */
    private fun selectBeacon(beaconAddress: String) {
        pairingViewModel?.selectBeacon(
            beaconAddress
        )
    }

    private fun bindClickListeners() {
        binding.apply {
            // The force-pair button unpairs through the tag view model. The support button goes to
            // the activity-scoped flow view model and does nothing without an activity.
            forcePairButton.setOnClickListener(::onDismissClicked)
            contactSupportButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onDismissClicked(view: View) {
        viewModel.unPairList()
    }

    private fun onConfirmClicked(view: View) {
        pairingViewModel?.contactSupport()
    }
}
