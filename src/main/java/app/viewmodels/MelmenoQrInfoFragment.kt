/*
 * Shows a pet's info card. The PetInfo that newInstance places in the arguments is submitted to
 * the view model in onCreate, and onViewCreated then asks it to refresh. View-state updates load
 * the avatar through the injected Picasso, and detail events fill the subtitle. The preview button
 * reaches a view model owned by the parent fragment.
 */
package app.viewmodels

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.MelmenoQrInfoFragmentBinding
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host.MelmenoQrInfoHostViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.info.MelmenoQrInfoViewModelImpl
import com.squareup.picasso.Picasso
import javax.inject.Inject
import qr.info.sheet.MelmenoQrInfoHostViewModel
import app.viewmodels.SocialViewModel as MelmenoQrInfoViewModel

class MelmenoQrInfoFragment : BaseFragment(R.layout.melmeno_qr_info_fragment) {

    private val binding by autoClearedBinding { MelmenoQrInfoFragmentBinding.bind(it) }

    override val viewModel: MelmenoQrInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(MelmenoQrInfoViewModelImpl::class.java)
    }

    /**
     * Fetched from the parent's provider, so any fragment asking that parent gets the same
     * instance; with no parent this stays null and the preview button does nothing.
     */
    private val hostViewModel: MelmenoQrInfoHostViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let { parentFragment ->
            ViewModelProvider(parentFragment, viewModelFactory)
                .get(MelmenoQrInfoHostViewModelImpl::class.java)
        }
    }

    @Inject
    lateinit var picasso: Picasso

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the PET_INFO_KEY entry are missing, submission is skipped and the
        // view model gets no item.
        arguments?.let { bundle ->
            bundle.getParcelable<PetInfo>("PET_INFO_KEY")?.let {
                viewModel.submitItem(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.seePreviewButton.setOnClickListener {
            hostViewModel?.onBackPressed()
        }

        viewModel.refreshContent()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.viewState.observe(this) {
            // The state's offsetX is passed as the radius argument.
            binding.petImageView.loadAvatar(
                url = it.pictureUrl,
                radius = it.offsetX,
                picasso = picasso
            )
        }

        viewModel.detailsEvents.observe(this) {
            // Formats the resource with the first item: an empty list throws from first(), and a
            // null list passes null.
            binding.infoLabelSubtitle.text = getString(it.id, it.items?.first())
        }
    }

    companion object MelmenoQrInfoFragmentFactory {
        fun newInstance(petInfo: PetInfo): MelmenoQrInfoFragment {
            return MelmenoQrInfoFragment().also {
                val bundle = Bundle()
                // This key must match the one read in onCreate.
                bundle.putParcelable("PET_INFO_KEY", petInfo)
                it.arguments = bundle
            }
        }
    }
}
