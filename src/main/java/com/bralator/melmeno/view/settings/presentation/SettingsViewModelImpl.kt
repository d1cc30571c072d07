package com.bralator.melmeno.view.settings.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.auth.AuthManager
import app.chat.LogoutEvent
import app.core.EventLiveData
import app.dialog.PendingAction
import org.greenrobot.eventbus.EventBus
import app.options.SettingAction
import app.options.SettingItem
import app.premium.BillingEventListener
import app.premium.BillingManager
import app.premium.PremiumEntrySource
import app.settings.SettingsView
import app.user.UserRepository
import kotlinx.coroutines.launch

class SettingsViewModelImpl(
    private val userRepository: UserRepository,
    private val billingManager: BillingManager,
    private val authManager: AuthManager,
    private val eventBus: EventBus
) : BaseViewModel(), SettingsView {

    /**
     * The channels are created on first access, by the getter or by a send.
     */
    private val snackbarChannel by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    override val primaryCommands: LiveData<ViewCommand.ImageLoadCommand> get() = snackbarChannel

    private val purchaseChannel by lazy { EventLiveData<ViewCommand.DismissAll>() }
    override val secondaryCommands: LiveData<ViewCommand.DismissAll> get() = purchaseChannel

    private val popupChannel by lazy { EventLiveData<ViewCommand.ShowPopupCommand>() }
    override val tertiaryCommands: LiveData<ViewCommand.ShowPopupCommand> get() = popupChannel

    private val productListChannel by lazy { EventLiveData<List<SettingItem>>() }
    override val items: LiveData<List<SettingItem>> get() = productListChannel

    private fun restorePurchases() {
        dismissDialog()
        // Only registers the listener; no connection is opened here. Each callback except
        // onPurchaseUpdated and onBillingServiceDisconnected reaches emitMessage, which closes the
        // connection.
        billingManager.setEventListener(object : BillingEventListener {
            override fun onPurchaseResult(result: BillingResult?) {
                // Failures of this connect go to emitMessage, so the connection is closed on both
                // paths.
                billingManager.connect({
                    billingManager.endConnection()
                    // The list is re-sent from the repository so restored items replace what the
                    // screen shows.
                    purchaseChannel.send(ViewCommand.DismissAll)
                    productListChannel.send(userRepository.settingsItems)
                    hideLoading()
                }, ::emitMessage)
            }
            override fun onPurchaseError(message: String?) { emitMessage(message) }
            override fun onPurchaseUpdated(purchase: Purchase) { hideLoading() }
            override fun onPurchasesRestored() { emitMessage() }
            override fun onPurchaseTokenError(message: String?) { emitMessage(message) }
            override fun onPurchaseConsumed(message: String?) { emitMessage(message) }
            override fun onProductDetailsResponse(productDetails: List<ProductDetails>?) { emitMessage() }
            override fun onBillingSetupResult(result: BillingResult?) { emitMessage(result?.getDebugMessage()) }
            override fun onConsumeResult(result: BillingResult?) { emitMessage(result?.getDebugMessage()) }
            override fun onBillingServiceDisconnected() { showToast(R.string.GOOGLE_PLAY_CONNECTION_ERROR) }
        })
    }

    override fun onActionClick(type: SettingAction) {
        when (type) {
            SettingAction.Profile -> navigate(FragmentCommand.EditProfile)
            SettingAction.Notifications -> navigate(FragmentCommand.Notifications)
            SettingAction.Language -> navigate(FragmentCommand.Language)
            SettingAction.Payments -> navigate(FragmentCommand.Payments)
            // Account and Preferences share one destination, tagged with the SETTINGS entry
            // source.
            SettingAction.Account, SettingAction.Preferences -> navigate(
                FragmentCommand.Premium(
                    PremiumEntrySource.SETTINGS
                )
            )

            SettingAction.Security -> navigate(FragmentCommand.Security)
            SettingAction.Devices -> navigate(FragmentCommand.Devices)
            SettingAction.Subscription -> navigate(FragmentCommand.Subscription)
            SettingAction.RestorePurchases -> restorePurchases()
            SettingAction.Cancel -> navigate(FragmentCommand.CancelAction)
            SettingAction.Back -> navigate(FragmentCommand.BackTarget)
            SettingAction.Bluetooth -> navigate(FragmentCommand.BeaconTimeoutAction(360039772733L))
            // Nothing is removed here; the popup carries PendingAction.REMOVE_ACCOUNT, and only
            // its confirm button should trigger removal.
            SettingAction.DeleteAccount -> {
                popupChannel.send(
                    ViewCommand.ShowPopupCommand(
                        ActionPopupData(
                            type = R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT_POP_UP_TITLE,
                            body = R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT_POP_UP_BODY,
                            action1 = R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT_POP_UP_BUTTON1,
                            action2 = R.string.COMMON_CANCEL,
                            actionType = PendingAction.REMOVE_ACCOUNT
                        )
                    )
                )
            }

            SettingAction.Support -> navigate(FragmentCommand.SupportScreen)
            SettingAction.Report -> navigate(FragmentCommand.Report)
            SettingAction.TermsOfService -> navigate(
                FragmentCommand.WebPage("https://petapp.example/terms-of-service/")
            )

            SettingAction.PrivacyPolicy -> navigate(
                FragmentCommand.WebPage("https://petapp.example/privacy-policy/")
            )

            SettingAction.Logout -> logout()
        }
    }

    /**
     * Runs on every start, so the avatar and item list are re-sent each time the screen returns.
     */
    override fun onStart() {
        super.onStart()
        // With no image URL, no image command is sent.
        userRepository.userImageUrl?.let {
            snackbarChannel.send(ViewCommand.ImageLoadCommand(it, cornerRadius = 32f))
        }
        productListChannel.send(userRepository.settingsItems)
    }

    override fun onRightClicked() {
        navigate(
            FragmentCommand.ShareProfile(
                userId = userRepository.userId,
                name = userRepository.userFullName
            )
        )
    }

    override fun onLeftClicked() {
        navigate(FragmentCommand.LeftButtonTarget)
    }

    /**
     * Every billing outcome routed here ends the billing connection and clears loading, even with
     * a null message; only a non-null message reaches the user.
     */
    private fun emitMessage(message: String? = null) {
        hideLoading()
        billingManager.endConnection()
        message?.let { snackbarEvents.send(ViewCommand.ShowTextWithIconCommand(it)) }
    }

    private fun logout() {
        // Runs in viewModelScope, so clearing the view model cancels it; LogoutEvent is posted
        // only after signOut returns without throwing.
        viewModelScope.launch {
            authManager.signOut()
            eventBus.post(LogoutEvent)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends any billing connection still open from restorePurchases so it does not outlive this
        // view model.
        billingManager.endConnection()
    }

    override fun clearContent() {

    }
}
