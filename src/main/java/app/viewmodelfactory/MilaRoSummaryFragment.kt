/*
 * Shows a medical profile summary with a header, body text and two buttons, driven by a view model
 * shared at activity scope. Once the view is created, clicks are bound and two command streams are
 * observed for the view's lifetime. Only then is the view model asked to push its data.
 */
package app.viewmodelfactory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.MedicalProfileSummaryFragmentBinding as MilaRoSummaryFragmentBinding
import app.core2.BaseActionFragment
import app.milaro.FillMilaRoView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.medical_profile.FillMilaRoViewModel

class MilaRoSummaryFragment : BaseActionFragment(R.layout.medical_profile_summary_fragment) {

    /**
     * Must be assigned before onViewCreated, where the lazy view model is first read; otherwise
     * that read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: MilaRoSummaryFragmentBinding by autoClearedBinding(MilaRoBindingFunction)


    private val viewModel: FillMilaRoView by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity, so fragments in the same activity share one FillMilaRoViewModel
        // instance.
        ViewModelProvider(requireActivity(), viewModelFactory)[FillMilaRoViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
        observeViewModel()
        // Called after the observers are attached, so the values it publishes reach the header and
        // body.
        viewModel.notifyDataChanged()
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not touch the binding after that.
        viewModel.getCloseCommands()
            .observe(viewLifecycleOwner) {
                binding.summaryHeader.text = getString(it.id, it.items?.firstOrNull())
            }

        viewModel.getToastCommands()
            .observe(viewLifecycleOwner) {
                binding.summaryBody.text = (getString(it.id, it.items?.firstOrNull()))

            }
    }

    private fun bindClicks() {
        binding.milaRoSummaryPairTagButton.setOnClickListener {
            viewModel.showProgress()
        }

        binding.milaRoSummaryFinishButton.setOnClickListener {
            viewModel.goBack()
        }
    }

    private object MilaRoBindingFunction: (View)->MilaRoSummaryFragmentBinding{
        override fun invoke(p1: View): MilaRoSummaryFragmentBinding {
            return MilaRoSummaryFragmentBinding.bind(p1)
        }

    }

    companion object Factory {
        fun newInstance(): MilaRoSummaryFragment {
            return MilaRoSummaryFragment()
        }
    }
}
