/*
 * Shows a bottom sheet bound to a view model taken from the parent fragment's ViewModelProvider,
 * so it shares the parent's instance. Item lists and enable commands arrive through LiveData and
 * go to the adapter and the confirm button. The confirm button calls hideLoading and dismisses the
 * sheet. When the parent is not an InviteManuallyFragmentCompanion, viewModel and adapter are null
 * and every call on them does nothing.
 */
package app.contacts2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.PickContactDialogBinding
import app.core2.BaseBottomSheetFragment
import app.ui.listing.ClickableItemAdapter
import com.bralator.melmeno.invites.ui.fragment.invite_user.InviteUserViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetEnabledCommand
import invites.ui.InviteManuallyFragmentCompanion
import invites.ui.SocialScreenView

/**
 * A bottom sheet that lists the items of the parent fragment's view model, with a confirm button
 * that dismisses it.
 */
internal class InviteUserFragment : BaseBottomSheetFragment() {
    private lateinit var binding: PickContactDialogBinding

    /**
     * Computed once without synchronization, on first use; it is null for any other parent type.
     */
    private val viewModel: SocialScreenView? by lazy(LazyThreadSafetyMode.NONE) {
        val parent = parentFragment
        when (parent) {
            is InviteManuallyFragmentCompanion -> ViewModelProvider(
                parent,
                viewModelFactory
            ).get(
                InviteUserViewModelImpl::class.java
            )

            else -> null
        }
    }
    /**
     * Null whenever viewModel is null, and in that case the list gets no adapter.
     */
    private val adapter by lazy { viewModel?.let { ClickableItemAdapter(it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set only here, so anything that reads it must run after onCreateView.
        binding = PickContactDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter?.let { binding.list.adapter = it }
        binding.confirmButton.setOnClickListener(::onButtonClicked)

        observeViewModel()
        // Runs on each view creation, after the observers are registered.
        viewModel?.finishScreen()
    }

    private fun onButtonClicked(view: View) {
        viewModel?.hideLoading()
        dismiss()
    }

    private fun observeViewModel() {
        // Both observers use the fragment itself as lifecycle owner.
        viewModel?.selectionCommands?.observe(this, ::onCommand)
        viewModel?.items?.observe(this) { adapter?.updateItems(it) }
    }

    private inline fun onCommand(command: SetEnabledCommand) {
        // The confirm button is enabled or disabled as each command says.
        binding.confirmButton.isEnabled = command.enabled
    }

    companion object {
        fun newInstance(): InviteUserFragment {
            return InviteUserFragment()
        }
    }
}
