/*
 * Shows a change log in a full-height bottom sheet. The ChangeLogDto passed through newInstance's
 * arguments is handed to the view model in onCreate, and the view model's LiveData fields then
 * drive the toolbar, texts, feature list and action button. onViewCreated wires the adapter, click
 * listeners and observers before calling viewModel.onStart(). Navigation commands from the view
 * model open the premium or Zendesk screen, and close events dismiss the sheet.
 */
package app.changelog.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.ChangeLogFragmentBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.config.presentation.ChangeLogViewModelImpl
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity

internal class ChangeLogFragment : BaseBottomSheetFragment() {

    /**
     * Read by onCreateDialog, so the dialog is built with this style.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Built on first access with no locking, so it must first be read from one thread; the
     * provider keeps one instance per fragment across configuration changes.
     */
    private val viewModel: ChangeLogViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelProvider = ViewModelProvider(this, getViewModelFactory())
        viewModelProvider[ChangeLogViewModelImpl::class.java]
    }

    /**
     * Lazy and held by the fragment, so a recreated view reuses the same adapter instance.
     */
    private val adapter by lazy { FeatureAdapter(getPicasso()) }

    /**
     * Assigned in onCreateView; setupListeners and the observers read it, so they must run after
     * that.
     */
    private lateinit var binding: ChangeLogFragmentBinding

    companion object {

        private const val CHANGE_LOG_DATA_KEY = "CHANGE_LOG_DATA"
        /**
         * Passing the log through arguments lets a recreated fragment read it again in onCreate.
         */
        fun newInstance(
            changeLog: ChangeLogDto,
        ) = ChangeLogFragment().apply {
            setArguments(
                Bundle().apply {
                    putParcelable(CHANGE_LOG_DATA_KEY, changeLog)
                }
            )
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key skip setChangeLog silently.
        getArguments()
            ?.getParcelable<ChangeLogDto>(CHANGE_LOG_DATA_KEY)
            ?.let(viewModel::setChangeLog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ChangeLogFragmentBinding
        .inflate(LayoutInflater.from(requireContext()), container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.newFeatureRecyclerView
            .adapter = adapter

        setupListeners()
        observeViewModel()

        // Runs after the observers are attached, once per view creation.
        viewModel.onStart()
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        return BottomSheetDialog(requireContext(), getTheme()).apply {
            // The sheet view is looked up only after show, when the dialog content exists.
            setOnShowListener {
                expandSheet(it)
            }
        }
    }

    // Stretches the sheet to full height and expands it
    private fun expandSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning the params is what applies the new height to the view.
                bottomSheet.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens at full expansion rather than the collapsed peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
    }

    private fun setupListeners() {
        // The view model itself is the toolbar's callback.
        binding.changeLogToolbar.setCallbackListener(viewModel)
        binding.actionButton.setOnClickListener { viewModel.onButtonClicked() }
    }

    private fun observeViewModel() {
        viewModel.title
            .observe(viewLifecycleOwner) {
                binding.changeLogToolbar.setTitle(it.text)
            }
        viewModel.header
            .observe(viewLifecycleOwner) {
                binding.changeLogHeader.text = it.text
            }
        viewModel.description
            .observe(viewLifecycleOwner) {
                binding.changeLogDescription.text = it.text
            }
        viewModel.features
            .observe(viewLifecycleOwner) {
                adapter.setItems(it)
            }
        viewModel.buttonText
            .observe(viewLifecycleOwner) {
                binding.actionButton.text = it.text
            }
        viewModel.buttonStyle
            .observe(viewLifecycleOwner) {
                binding.actionButton.background = ContextCompat.getDrawable(requireContext(), it.progress)
            }
        viewModel.scrollCommand
            .observe(viewLifecycleOwner) {
                binding.actionButton.visibility = it.resId
            }
        viewModel.navigateCommands
            .observe(viewLifecycleOwner) { command ->
                if (command == null) return@observe
                // Only two destinations act; any other command type is dropped.
                when (val action = command.destination) {
                    is FragmentCommand.OpenPremium -> {
                        PremiumActivity.start(requireActivity(), action.entryPoint)
                    }
                    is FragmentCommand.BeaconTimeoutAction -> {
                        ZendeskActivity.launcher.launch(requireContext(), action.value)
                    }
                    else -> {}
                }
            }
        viewModel.baseCloseEvents
            .observe(viewLifecycleOwner) {
                // Allows state loss, so a close event arriving after state is saved doesn't throw.
                dismissAllowingStateLoss()
            }
    }
}
