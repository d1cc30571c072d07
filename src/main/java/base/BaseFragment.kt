package base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.ApiResult
import app.core2.BaseActionFragment
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import javax.inject.Inject

/**
 * Base of the screens that show one view model. The view model factory is injected in onAttach;
 * a screen gets its view model with ViewModelProvider(owner, viewModelFactory()) and exposes it as
 * [viewModel]. Once the view exists the screen's observe hooks run, and the base shows what its
 * BaseViewModel reports: loading (a blocking progress dialog), failed requests and messages (a
 * toast), the open dialog to dismiss, and the screen to close or to step back from.
 */
abstract class BaseFragment(layoutId: Int = 0) : BaseActionFragment(layoutId) {

    @Inject
    open lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Screens that ask for the default factory get the injected one: it builds the app's view models. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /** The screen's view model; a screen overrides the property or [viewModel]. */
    protected open val viewModel: Any?
        get() = null

    protected open fun viewModel(): Any? = viewModel

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        observeViewModels()
        observeData()
        observeState()
        subscribeObservers()
        setupObservers()
    }

    protected open fun observeViewModel() {
        val baseViewModel = viewModel() as? BaseViewModel ?: return
        // A view model the activity's store holds is shared by the flow's screens: it follows the
        // activity's lifecycle (observed once, whichever screen or host adds it), and its host handles these.
        val store = activity?.viewModelStore
        if (store != null && store.keys().any { store.get(it) === baseViewModel }) return requireActivity().lifecycle.addObserver(baseViewModel)
        lifecycle.addObserver(baseViewModel)
        val owner = viewLifecycleOwner
        baseViewModel.baseLoadingEvents.observe(owner) { if (it) showLoading() else hideLoading() }
        baseViewModel.baseFailureEvents.observe(owner) { showFailure(it) }
        baseViewModel.baseMessageEvents.observe(owner) {
            toast(getString(it.resId, *it.args.toTypedArray()))
        }
        baseViewModel.baseDialogEvents.observe(owner) {
            (childFragmentManager.findFragmentByTag("confirmActionDialog") as? DialogFragment)?.dismiss()
        }
        baseViewModel.baseCloseEvents.observe(owner) { close ->
            if (close) activity?.finish() else activity?.onBackPressed()
        }
    }

    protected open fun observeViewModels() {}

    protected open fun observeData() {}

    protected open fun observeState() {}

    protected open fun subscribeObservers() {}

    protected open fun setupObservers() {}

    open fun showLoading() = showProgress()

    open fun hideLoading() = hideProgress()

    override fun showProgress() = showLoadingState()

    override fun hideProgress() = hideLoadingState()

    open fun showLoadingState() = showBlock()

    /** BaseProgressFragment.openGallery dismisses the dialog of the last showBlock. */
    open fun hideLoadingState() = openGallery()

    /** The failure's message, else the generic network error. */
    private fun showFailure(failure: ApiResult.Failure?) {
        val message = failure?.exception?.message
        if (message.isNullOrEmpty()) showErrorResource(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
        else showErrorMessage(ViewCommand.ShowMessageCommand(message))
    }

    /** A failed request's text as a string resource (count); a screen with an error view shows it there. */
    open fun showErrorResource(resource: ViewCommand.SetCountCommand) = toast(getString(resource.count))

    /** A failed request's own message. */
    open fun showErrorMessage(message: ViewCommand.ShowMessageCommand) = toast(message.message)

    private fun toast(text: String) {
        val context = context ?: return
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
