/*
 * Shows a pet's QR codes in a two-column grid and keeps it in step with a configuration view model
 * that is shared at activity scope. Pet details arrive through the fragment arguments and are
 * passed to the list view model in onCreate. onViewCreated then wires the listeners and the grid,
 * and starts loading. Observers forward list, selection and configuration updates between the two
 * view models and into the binding's views.
 */
package app.qrcodes

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_list.QrCodeListViewModelImpl
import com.squareup.picasso.Picasso
import app.binding.NameplateListBinding
import app.ui.helpers.autoClearedBinding
import javax.inject.Inject
import qrcode.QrCodeConfigurationView
import app.qrlist.QrCodeAdapter
import base.BaseFragment

class QrCodeListFragment :
    BaseFragment(R.layout.nameplate_list_fragment) {

    companion object {
        /**
         * Stores the pet under the "petDetails" key, which onCreate reads back, so both places
         * must use the same key.
         */
        fun newInstance(petDetails: PetDetailsDto): QrCodeListFragment {
            return QrCodeListFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("petDetails", petDetails)
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(this, NameplateListBinding::bind)

    /**
     * Built on first access in setupRecyclerView, so picasso must already be injected by then or
     * reading the lateinit throws.
     */
    private val adapter: QrCodeAdapter by lazy {
        QrCodeAdapter(picasso, viewModel)
    }

    override val viewModel: QrCodeListView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory()
        ).get(QrCodeListViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance. If no
     * activity is attached on first access, the lazy caches null and every configViewModel call
     * below is skipped for this fragment's life.
     */
    private val configViewModel: QrCodeConfigurationView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            ViewModelProvider(
                it,
                viewModelFactory()
            ).get(QrCodeConfigurationViewModelImpl::class.java)
        }
    }

    ////////////////////////////////////////////////////////////////////////
    ///// ViewController
    ////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no value under that key, showPetDetails is never called.
        arguments?.getParcelable<PetDetailsDto>("petDetails")?.apply {
            viewModel.showPetDetails(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerView()
        configViewModel?.shareQrCode()
        viewModel.loadData()
    }

    override fun hideLoading() {
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }

    override fun showLoading() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.observeViewCommands().observe(viewLifecycleOwner, Observer {
            binding.recyclerView.visibility = it.resId
        })

        viewModel.observeNavigation().observe(viewLifecycleOwner, Observer {
            binding.emptyLayout.root.visibility = it.resId
        })

        viewModel.observeQrCodes().observe(viewLifecycleOwner, Observer {
            adapter.replaceItems(it)
        })

        viewModel.observeSelectedQrCode().observe(viewLifecycleOwner, Observer {
            configViewModel?.showQrCode(it)
        })

        // Null titles are dropped, and non-null ones are shown as errors through the list view
        // model.
        configViewModel?.observeTitle()?.observe(viewLifecycleOwner, Observer {
            it?.let(viewModel::showError)
        })

        configViewModel?.observeQrCodeDto()?.observe(viewLifecycleOwner, Observer {
            it?.let(viewModel::showQrCodeDetails)
        })

    }

    private fun setupRecyclerView() {
        // Two columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is cleared at once rather than after any result arrives.
            binding.refreshLayout.isRefreshing = false
            viewModel.dismiss()
        }
        binding.qrCodeButton.setOnClickListener {
            configViewModel?.showLoading()
        }
    }
}
