package app.nameplate.buy

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.dialog.InfoActionCallback
import app.nameplate3.Nameplate
import base.BaseView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.Toolbar

/**
 * The engraved nameplate flow's view model (pick a pattern, fill in the lines, confirm and add to
 * the cart) as its sheet and step fragments read it; the confirm popup answers through
 * InfoActionCallback.
 */
interface BuyNameplateViewModel : BaseView, Toolbar.ToolbarCallback, InfoActionCallback {
    fun observeSnackbar(): LiveData<ViewCommand.ScrollCommand>
    fun observeAlert(): LiveData<ViewCommand.EnabledCommand>
    fun observeAlertDialog(): LiveData<ViewCommand.EnabledCommand>
    fun observeRefresh(): LiveData<ViewCommand.ShowPopupCommand>
    fun observeFinish(): LiveData<ViewCommand.TextCommand2>
    fun observeGoBack(): LiveData<ViewCommand.TextCommand2>
    fun observeMessage(): LiveData<ViewCommand.ScrollCommand>
    fun observeShowProgress(): LiveData<ViewCommand.TextCommand>
    fun observeNavigation(): LiveData<ViewCommand.TextCommand2>
    fun observeCloseCommand(): LiveData<ViewCommand.TextCommand>
    fun observeRedirect(): LiveData<ViewCommand.SetProgressCommand>
    fun observeErrors(): LiveData<ViewCommand.ResIdCommand>
    fun observeNameplates(): LiveData<List<Nameplate>>
    fun observeBadge(): LiveData<ViewCommand.ImageCommand>
    fun observeLoading(): LiveData<ViewCommand.ResIdCommand>
    fun observeWebUrl(): LiveData<ViewCommand.ColorCommand>
    fun observeCoinBalance(): LiveData<Int?>
    fun observeNavigateBack(): LiveData<ViewCommand.TextCommand2>
    fun observeProgress(): LiveData<Float>
    fun observeSecondFontSize(): LiveData<Float>

    /** The second line's text size. */
    fun observeBalanceProgress(): LiveData<Float> = observeSecondFontSize()

    /** A cart call is running, then it is done. */
    fun observeShowLoading(): LiveData<Unit>
    fun observeHideLoading(): LiveData<Unit>

    /** The flow's steps (fill in the lines, confirm). */
    fun navigateLiveData(): LiveData<ViewCommand.NavigateCommand>

    /** Closes the sheet. */
    fun observeBack(): LiveData<Boolean>

    /** The sheet is shown: the flow starts at picking a pattern. */
    fun onCreated() {}

    fun showEmptyState()
    fun showError(petName: String)
    fun showNameplate(nameplate: Nameplate?, drawable: Drawable?, pos: Int)
    fun showConfirmPopup()
    fun onConfirmScreenShown()
    fun refreshBalance()
    fun setProgress(progress: Float)
    fun updateNameplate(text: String, size: Float)
    fun showMessage(discountCode: String)
    fun hideKeyboard()
    fun updatePrice(text: String, price: Float)
    fun showPrice(text: Int)
    fun clearSelection()
    fun addNameplate(nameplate: Nameplate)
    fun dismissDialog()
    fun setCoins(coins: Int)
}
