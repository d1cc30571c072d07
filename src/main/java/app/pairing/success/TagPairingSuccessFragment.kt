/*
 * A pairing-flow screen that shows the paired pet's name and picture and hands off to the flow's
 * next step. The name and picture URL passed through newInstance go to its own view model in
 * onCreate. That view model's success and tag-state streams become the title text and a rounded
 * avatar loaded with picasso. The button forwards to the activity-scoped pairing flow view model,
 * which decides the next screen.
 */
package app.pairing.success

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.TagPairingSuccessFragmentBinding
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import com.bralator.melmeno.pairing.success.TagPairingSuccessViewModelImpl
import com.squareup.picasso.Picasso
import ui.pairing.PairingView

class TagPairingSuccessFragment() :
    BaseFragment(R.layout.tag_pairing_success_fragment) {
    private val binding by autoClearedBinding(TagPairingSuccessFragmentBinding::bind)

    /**
     * Must be assigned before the tag-state observer fires; reading an unset lateinit throws.
     */
    lateinit var picasso: Picasso

    override val viewModel: TagPairingView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[TagPairingSuccessViewModelImpl::class.java]
    }

    /**
     * Scoped to the host activity, so this screen shares the flow instance with other screens
     * obtaining it there. The value is null when no activity is attached.
     */
    private val pairingFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it, viewModelFactory)[PairingFlowViewModelImpl::class.java] }
    }
    private val pairingFlow: PairingView?
        get() = pairingFlowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping does nothing when there is no activity.
        binding.oneMoreThingButton.setOnClickListener { pairingFlow?.showNextScreen() }
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val petName = args.getString("PET_NAME")
            val petImage = args.getString("PET_PICTURE")
            // The view model is told nothing unless both the name and the picture are present.
            if (petName != null && petImage != null) {
                viewModel.showPairingResult(
                    petName,
                    petImage
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.observeSuccess().observe(this) {
            binding.tagPairingSuccessTitle.text =
                activity?.getString(it.textRes, it.args.first())
        }
        viewModel.observeTagState().observe(this) {
            binding.tagSuccessPairingLayout.petImage.loadAvatar(
                url = it.pictureUrl,
                radius = 81f,
                picasso = picasso
            )
        }
    }

    companion object {
        fun newInstance(petName : String, petPicture: String) =
            TagPairingSuccessFragment().apply { arguments = Bundle().apply {
                putString("PET_NAME", petName)
                putString("PET_PICTURE", petPicture)
            }  }
    }
}
