/*
 * Backs the settings screen: it turns row taps into navigation commands, pushes the avatar and
 * settings rows to the view, and runs the purchase-restore and logout flows. The view observes
 * four lazily created event channels, and onStart fills two of them each time the screen starts.
 * Restoring purchases depends on the billing manager invoking the listener installed here. Most of
 * those callbacks end in emitMessage, which hides loading and closes the billing connection.
 * onCleared closes that connection again so it does not outlive the view model.
 */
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
import settingitems.SettingAction
import settingitems.SettingItem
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
     * Created on first access; despite its name it carries only the avatar image-load command sent
     * from onStart.
     */
    private val snackbarChannel by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    override fun getAvatarImages(): LiveData<ViewCommand.ImageLoadCommand> = snackbarChannel

    private val purchaseChannel by lazy { EventLiveData<ViewCommand.DismissAll>() }
    override fun getRestoredPurchaseNotices(): LiveData<ViewCommand.DismissAll> = purchaseChannel

    private val popupChannel by lazy { EventLiveData<ViewCommand.ShowPopupCommand>() }
    override fun getClearContentConfirmations(): LiveData<ViewCommand.ShowPopupCommand> = popupChannel

    /**
     * Carries the full list of settings rows, sent on every start and again after a successful
     * restore.
     */
    private val productListChannel by lazy { EventLiveData<List<SettingItem>>() }
    override fun getItems(): LiveData<List<SettingItem>> = productListChannel

    /**
     * Dismisses any open dialog, then replaces the billing manager's listener; nothing more
     * happens here until the manager calls one of these callbacks.
     */
    private fun restorePurchases() {
        dismissDialog()
        billingManager.setEventListener(object : BillingEventListener {
            override fun onPurchaseResult(result: BillingResult?) {
                // A purchase result triggers a reconnect: on success the connection is closed, all
                // dialogs are dismissed, the rows are resent so plan rows are re-read from the
                // repository, and loading is hidden, while a failure goes to emitMessage.
                billingManager.connect({
                    billingManager.endConnection()
                    purchaseChannel.send(ViewCommand.DismissAll)
                    productListChannel.send(userRepository.getSettingsItems())
                    hideLoading()
                }, ::emitMessage)
            }
            override fun onPurchaseError(message: String?) { emitMessage(message) }
            // Only hides loading and leaves the billing connection open, unlike the
            // message-emitting callbacks.
            override fun onPurchaseUpdated(purchase: Purchase) { hideLoading() }
            // Called without a message, so loading is hidden and the connection ended but no error
            // is shown.
            override fun onPurchasesRestored() { emitMessage() }
            override fun onPurchaseTokenError(message: String?) { emitMessage(message) }
            override fun onPurchaseConsumed(message: String?) { emitMessage(message) }
            override fun onProductDetailsResponse(productDetails: List<ProductDetails>?) { emitMessage() }
            override fun onBillingSetupResult(result: BillingResult?) { emitMessage(result?.getDebugMessage()) }
            override fun onConsumeResult(result: BillingResult?) { emitMessage(result?.getDebugMessage()) }
            // Shows a toast only; loading and the connection are left as they are.
            override fun onBillingServiceDisconnected() { showToast(R.string.GOOGLE_PLAY_CONNECTION_ERROR) }
        })
    }

    override fun onActionClick(type: SettingAction) {
        when (type) {
            SettingAction.ManageNotifications -> navigate(FragmentCommand.ManageNotifications)
            SettingAction.ManagePermissions -> navigate(FragmentCommand.PermissionsCenter)
            SettingAction.BlockedUsers -> navigate(FragmentCommand.BlockedUsers)
            SettingAction.Shop -> navigate(FragmentCommand.Shopping)
            SettingAction.CaretakingAlerts -> navigate(FragmentCommand.CaretakingAlerts)
            SettingAction.TagSelfCheck -> navigate(FragmentCommand.TagSelfCheck)
            // The plan rows share one destination, tagged with the SETTINGS entry source.
            SettingAction.CurrentPlan, SettingAction.SubscribePlan -> navigate(
                FragmentCommand.Premium(
                    PremiumEntrySource.SETTINGS
                )
            )

            // Opens the store's subscription page outside the app rather than an in-app screen.
            SettingAction.ManageSubscription -> navigate(FragmentCommand.OpenUrl("https://play.google.com/store/account/subscriptions"))
            SettingAction.RestorePurchases -> restorePurchases()
            SettingAction.SupportHelp -> navigate(FragmentCommand.CancelAction)
            SettingAction.ContactSupport -> navigate(FragmentCommand.BackTarget)
            SettingAction.SubscriptionAbout -> navigate(FragmentCommand.BeaconTimeoutAction(360039772733L))
            SettingAction.RemoveAccount -> {
                // Only asks for confirmation; PendingAction.REMOVE_ACCOUNT travels with the popup
                // so its confirm button can be matched to this action.
                popupChannel.send(
                    ViewCommand.ShowPopupCommand(
                        ActionPopupData(
                            R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT_POP_UP_TITLE,
                            R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT_POP_UP_BODY,
                            R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT_POP_UP_BUTTON1,
                            R.string.COMMON_CANCEL,
                            PendingAction.REMOVE_ACCOUNT
                        )
                    )
                )
            }

            SettingAction.CommunityGuidelines -> navigate(
                FragmentCommand.OpenUrl("https://petapp.example/community-guidelines/")
            )
            SettingAction.ShareMelmeno -> navigate(FragmentCommand.ShareApp)
            SettingAction.RateApp -> navigate(FragmentCommand.RateApp)
            SettingAction.TermsAndConditions -> navigate(
                FragmentCommand.OpenUrl("https://petapp.example/terms-of-service/")
            )

            SettingAction.PrivacyPolicy -> navigate(
                FragmentCommand.OpenUrl("https://petapp.example/privacy-policy/")
            )

            SettingAction.Logout -> logout()
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped when there is no image URL, so the view keeps whatever avatar it already shows.
        userRepository.getUserImageUrl()?.let {
            snackbarChannel.send(ViewCommand.ImageLoadCommand(it, cornerRadius = 32f))
        }
        // Resent on every start so the rows match current repository state when the user returns
        // to the screen.
        productListChannel.send(userRepository.getSettingsItems())
    }

    override fun onRightClicked() {
        // The user id and name are read at click time, so they reflect the repository's current
        // values.
        navigate(
            FragmentCommand.UserProfile(
                userId = userRepository.getUserId(),
                userName = userRepository.getUserFullName()
            )
        )
    }

    override fun onLeftClicked() {
        navigate(FragmentCommand.LeftButtonTarget)
    }

    /**
     * Common end step for billing callbacks: it hides loading, closes the connection, and shows a
     * domain error only when there is a message. For example, emitMessage("x") shows an error with
     * message x, while emitMessage() shows nothing.
     */
    private fun emitMessage(message: String? = null) {
        hideLoading()
        billingManager.endConnection()
        message?.let { showDomainError(Exception(it)) }
    }

    private fun logout() {
        // The coroutine runs in the view model's scope, and LogoutEvent is posted only after
        // signOut returns, so subscribers react to a finished sign-out.
        viewModelScope.launch {
            authManager.signOut()
            eventBus.post(LogoutEvent)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes any billing connection a restore left open once the view model is gone.
        billingManager.endConnection()
    }

    override fun clearContent() {
        // Goes straight to the account-removal screen with no further confirmation here.
        navigate(FragmentCommand.AccountRemoval)
    }
}
