/*
 * Runs a premium subscription screen. It picks header, description, image and offer list from the
 * pet feature chosen in selectOffer, loads product details through the billing manager and lets
 * the user toggle a monthly or yearly plan. It then launches the purchase with that plan's offer
 * token. Billing callbacks come back through the BillingEventListener methods and become one-shot
 * LiveData events for the screen. attachActivity reads the feature stored by selectOffer, so
 * without it the generic device title and regular offers are used. A completed purchase is
 * confirmed with the user repository, the session is persisted, features are refreshed, a
 * RefreshDataEvent is posted and the screen goes home.
 */
package com.bralator.melmeno.premium

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.NavigateBack
import com.bralator.melmeno.social.ui.fragment.ViewCommand.NavigateCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetCountCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetEnabledCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetProgressCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowMessageCommand
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import app.auth.AuthManager
import org.greenrobot.eventbus.EventBus
import app.config.ConfigRepository
import app.core.ApiResult
import app.core.EventLiveData
import app.event.FeatureStore
import app.feed3.BillingPeriod
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.premium.BillingEventListener
import app.premium.BillingManager2
import app.premium.PremiumEntrySource
import app.premium.PremiumViewModel
import app.user.UserRepository
import callbacks2.PlanItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each field below is a separate event stream, and each observe method hands one of them to the
 * screen. Several streams are exposed under names unrelated to their content, so check which field
 * a method returns before wiring an observer.
 */
class PremiumViewModelImpl(
    private val application: MelmenoApplication,
    private val billingManager: BillingManager2,
    private val userRepository: UserRepository,
    private val authManager: AuthManager,
    private val configRepository: ConfigRepository,
    private val premiumFeatureManager: FeatureStore,
    private val eventBus: EventBus
) : BaseViewModel(), PremiumViewModel, BillingEventListener {

    /**
     * Posted once per attachActivity, with the generic feature title or the generic device title;
     * exposed by observeFinishEvents.
     */
    private val titleCommands = EventLiveData<ShowListCommand>()

    // UI control fields
    private val secondaryTitleCommands = EventLiveData<ShowListCommand>()
    /**
     * Carries a copy of the loaded offer items to observeOffers.
     */
    private val offerItems = EventLiveData<List<PremiumOfferListItem>>()
    private val navigationCommands = EventLiveData<NavigateCommand>()
    private val closeEvents = EventLiveData<NavigateBack>()
    private val messageCommands3 = EventLiveData<ShowMessageCommand>()
    private val resourceCommands = EventLiveData<SetCountCommand>()
    private val showLoadingEvents = EventLiveData<Unit>()
    private val hideLoadingEvents = EventLiveData<Unit>()
    /**
     * Posted when a purchase completes; both observeUiEvents and observeBanner return this same
     * stream.
     */
    private val closeEventsLazy by lazy { EventLiveData<NavigateBack>() }
    private val productsAvailableFlags by lazy { EventLiveData<SetEnabledCommand>() }
    private val iconCommands by lazy { EventLiveData<SetProgressCommand>() }
    private val imageVisibilities by lazy { EventLiveData<ResIdCommand>() }
    private val headerTexts by lazy { EventLiveData<ShowListCommand>() }
    private val descriptionTexts by lazy { EventLiveData<ShowListCommand>() }
    private val footerVisibilities by lazy { EventLiveData<ResIdCommand>() }
    /**
     * Holds the offer item the repository picks for the current feature, if it returns one.
     */
    private val selectedOffer by lazy { EventLiveData<PremiumOfferListItem>() }
    /**
     * True only while "yearly" is the selected plan; exposed by observeLoading.
     */
    private val yearlyFlags by lazy { EventLiveData<Boolean>() }
    /**
     * True only while "monthly" is the selected plan; exposed by observeProcessing.
     */
    private val monthlyFlags by lazy { EventLiveData<Boolean>() }
    /**
     * Filled by closeScreen from the product's subscription offers whose plan id is "monthly";
     * exposed by observeErrorState, while yearlyPlans goes to observeLoadState.
     */
    private val monthlyPlans by lazy { EventLiveData<PlanItem>() }
    private val yearlyPlans by lazy { EventLiveData<PlanItem>() }
    private val planSelectedFlags by lazy { EventLiveData<SetEnabledCommand>() }
    /**
     * Lazy, so the string resource is read only the first time a billing error needs a fallback
     * text.
     */
    private val googlePlayErrorMessage by lazy { application.getString(R.string.GOOGLE_PLAY_CONNECTION_ERROR) }
    /**
     * Entry source sent with analytics events; set directly by setEntrySource or derived from the
     * feature in selectOffer.
     */
    private val entryPoints by lazy { MutableLiveData<PremiumEntrySource>() }
    private val offerTypes by lazy { MutableLiveData<PetFeature?>() }
    private val contextualEntryPoints by lazy { MutableLiveData<PetScreen>() }

    // Data fields
    private val productDetails = MutableLiveData<ProductDetails?>()
    /**
     * Offers chosen in attachActivity: feature-specific items, else regular items.
     */
    private val loadedOffers = MutableLiveData<List<PremiumOfferListItem>?>()
    /**
     * Null means no plan is selected. onInputSubmitted stores any plan id, but only "monthly" and
     * "yearly" map to a billing period.
     */
    private val selectedPlanId by lazy { MutableLiveData<String?>() }

    /**
     * The billing connection belongs to this view model and is closed when it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        billingManager.endConnection()
    }

    override fun onBillingSetupResult(result: BillingResult?) {
        hideRequestProgress()
        // Falls back to a fixed English message when no result is given.
        val errorRes = result?.debugMessage ?: "Problem with purchase occurred, please try again or contact with support"
        messageCommands3.postValue(ShowMessageCommand(errorRes))
    }

    override fun onBillingServiceDisconnected() {
        hideRequestProgress()
        resourceCommands.postValue(SetCountCommand(R.string.GOOGLE_PLAY_CONNECTION_ERROR))
    }

    override fun selectOffer(offerType: PetFeature) {
        offerTypes.value = offerType
        // The feature also sets the analytics entry source, for example SCAN_HISTORY becomes
        // SCAN_HISTORY_CONTEXTUAL_OFFER; unlisted features map to OTHER.
        entryPoints.value = offerType.toContextualEntryPoint()
    }

    /**
     * Wraps every subscription offer of the loaded product in a PlanItem and posts those with plan
     * id "monthly" or "yearly" to their streams; others are skipped. Nothing is posted until
     * product details have arrived.
     */
    override fun closeScreen() {
        productDetails.value?.subscriptionOfferDetails?.let { promotions ->
            for (offerDetail in promotions) {
                val planItem = PlanItem(offerDetail)
                if (planItem.planId == "monthly") {
                    monthlyPlans.postValue(planItem)
                }
                if (planItem.planId == "yearly") {
                    yearlyPlans.postValue(planItem)
                }
            }
        }
    }

    override fun restorePurchases() {
        // Picks the last subscription offer whose last offer tag equals the selected plan id and
        // starts the purchase with its offer token. If "yearly" is selected, an offer tagged [...,
        // "yearly"] matches. No selection, no details or no match leaves the call without effect.
        val selectedProductId = selectedPlanId.value
        if (selectedProductId != null) {
            productDetails.value?.let { details ->
                val productDetails = details.subscriptionOfferDetails?.lastOrNull {
                    it.offerTags.lastOrNull() == selectedProductId
                }
                productDetails?.let {
                    billingManager.launchPurchaseFlow(details, it.offerToken)
                }
            }
        }
    }

    override fun onProductDetailsResponse(productDetailsList: List<ProductDetails>?) {
        hideRequestProgress()
        // A null list and an empty list both disable purchasing; one or more products enable it.
        productsAvailableFlags.postValue(SetEnabledCommand(!productDetailsList.isNullOrEmpty()))
        // Only the last product of the response is kept for plan lookup and purchase.
        productDetailsList?.lastOrNull()?.let {
            productDetails.postValue(it)
        }
    }

    override fun setEntrySource(entryPoint: PremiumEntrySource) {
        entryPoints.value = entryPoint
        // Logs the offer display every time the entry source is set.
        analyticsRepository.logAction("PRO_OFFER_DISPLAYED", "PREMIUM", EntryPointParamDto(entryPoint))
    }

    override fun onPurchaseTokenError(error: String?) {
        hideRequestProgress()
        messageCommands3.postValue(ShowMessageCommand(error ?: googlePlayErrorMessage))
    }

    override fun onPurchaseRequested(entryPoint: PetScreen) {
        contextualEntryPoints.value = entryPoint
        // The contextual display is logged only when a feature was chosen earlier through
        // selectOffer.
        offerTypes.value?.let {
            logEvent("CONTEXTUAL_OFFER_DISPLAYED", "PREMIUM", ContextualOfferTypeParamDto(it, entryPoint))
        }
    }

    override fun onPurchaseConsumed(errorMessage: String?) {
        hideRequestProgress()
        messageCommands3.postValue(ShowMessageCommand(errorMessage ?: googlePlayErrorMessage))
    }

    override fun onPurchasesRestored() {
        hideRequestProgress()
        messageCommands3.postValue(ShowMessageCommand("No products available"))    }

    /**
     * Submitting the already selected plan clears it. Example: "yearly" sets yearly true and
     * monthly false; "yearly" again clears the id and posts false to both. The enabled flag is
     * then refreshed from the new selection.
     */
    override fun onInputSubmitted(planId: String) {
        if (selectedPlanId.value == planId) {
            selectedPlanId.value = null
            yearlyFlags.postValue(false)
            monthlyFlags.postValue(false)
        } else {
            selectedPlanId.value = planId
            yearlyFlags.postValue(selectedPlanId.value == "yearly")
            monthlyFlags.postValue(selectedPlanId.value == "monthly")
        }
        updatePlanSelection()
    }

    /**
     * A null result only hides the progress, with no message.
     */
    override fun onConsumeResult(result: BillingResult?) {
        hideRequestProgress()
        result?.let {
            messageCommands3.postValue(ShowMessageCommand(it.debugMessage))
        }
    }

    override fun attachActivity(activityReference: WeakReference<Activity>) {
        val contextualOffer = offerTypes.value
        // True for the four feature offers; device features and no feature at all get the device
        // generic title.
        val aux = (contextualOffer == PetFeature.SHARING_PET || contextualOffer == PetFeature.PRINTABLE_LOST_PET_POST
                || contextualOffer == PetFeature.SCAN_HISTORY || contextualOffer == PetFeature.PET_DOCUMENTS)

        titleCommands.postValue(ShowListCommand(if (aux) R.string.CONTEXTUAL_OFFER_FEATURE_GENERIC_OFFER_TITLE else R.string.CONTEXTUAL_OFFER_DEVICE_GENERIC_OFFER_TITLE))
        // Contextual texts are posted before billing starts, so the screen fills while product
        // details load.
        updateContextualOffer()
        // Progress stays visible until a billing callback such as onProductDetailsResponse or an
        // error hides it.
        showRequestProgress()
        billingManager.setActivity(activityReference)
        billingManager.setEventListener(this)

        // A null feature, or no premium items for it, falls back to the regular offer items.
        loadedOffers.value = offerTypes.value?.let {
            userRepository.getPremiumOfferItems(it)?.toList()
        } ?: userRepository.getRegularOfferItems().toList()
        // Posts a fresh copy, so observers never hold the list stored in loadedOffers.
        loadedOffers.value?.let {
            offerItems.postValue(it?.toList())
        }
    }

    override fun onPurchaseError(errorMessage: String?) {
        hideRequestProgress()
        // Shows a fixed text; errorMessage is not passed to the screen.
        messageCommands3.postValue(ShowMessageCommand("Billing Unavailable"))
    }

    /**
     * Closes the screen at once, logs the purchase with the current entry source, then confirms
     * the subscription with the purchase token and the selected period. The period is null when no
     * plan is selected.
     */
    override fun onPurchaseUpdated(purchase: Purchase) {
        closeEventsLazy.postValue(NavigateBack)
        analyticsRepository.logAction("PREMIUM_PURCHASED", "PREMIUM", EntryPointParamDto(entryPoints.value))
        confirmSubscription(
            SubscriptionDetailsDto(
                NestedSubscriptionDetailsDto(
                    purchase.purchaseToken,
                    getSelectedPlanType(),
                    "melmeno_premium"
                )
            )
        )
    }

    override fun onPurchaseResult(result: BillingResult?) {
        // Waits for the billing connection in a new main-thread scope that is not cancelled with
        // the view model.
        CoroutineScope(Dispatchers.Main).launch {
            billingManager.awaitConnection()
        }
    }

    override fun onLeftClicked() {
        closeEvents.postValue(NavigateBack)
    }

    override fun onRightClicked() {}

    /**
     * Same stream as observeBanner.
     */
    override fun observeUiEvents(): LiveData<NavigateBack> {
        return closeEventsLazy
    }

    override fun observeOffers(): LiveData<List<PremiumOfferListItem>?> {
        return offerItems
    }

    /**
     * Yearly plan items posted by closeScreen.
     */
    override fun observeLoadState(): LiveData<PlanItem> {
        return yearlyPlans
    }

    override fun observeNavigation(): LiveData<NavigateCommand> {
        return navigationCommands
    }

    /**
     * Enabled while a plan is selected, as posted by updatePlanSelection.
     */
    override fun observeDialogs(): LiveData<SetEnabledCommand> {
        return planSelectedFlags
    }

    /**
     * Visibility of the device image, VISIBLE only for QR and Bluetooth tags.
     */
    override fun observeToasts(): LiveData<ResIdCommand> {
        return imageVisibilities
    }

    override fun observeSnackbars(): LiveData<ShowListCommand> {
        return headerTexts
    }

    override fun retryLoad() {
        // Asks the screen to navigate to plan selection.
        navigationCommands.post(NavigateCommand(FragmentCommand.ChoosePlan))
    }

    override fun observeLoading(): LiveData<Boolean> {
        return yearlyFlags
    }

    override fun observeSelectedOffer(): LiveData<PremiumOfferListItem> {
        return selectedOffer
    }

    override fun observeErrorState(): LiveData<PlanItem> {
        return monthlyPlans
    }

    override fun observeFinishEvents(): LiveData<ShowListCommand> {
        return titleCommands
    }

    override fun observeProcessing(): LiveData<Boolean> {
        return monthlyFlags
    }

    override fun observeNavigateBack(): LiveData<NavigateBack> {
        return closeEvents
    }

    /**
     * Footer visibility, always the opposite of the device image visibility.
     */
    override fun observeMessages(): LiveData<ResIdCommand> {
        return footerVisibilities
    }

    override fun observeRouteCommands(): LiveData<SetProgressCommand> {
        return iconCommands
    }

    /**
     * Product availability from onProductDetailsResponse.
     */
    override fun observeAlerts(): LiveData<SetEnabledCommand> {
        return productsAvailableFlags
    }

    override fun observeResourceMessages(): LiveData<SetCountCommand> = resourceCommands

    override fun observeBanner(): LiveData<NavigateBack> = closeEventsLazy

    override fun observeToastMessages(): LiveData<ShowMessageCommand> = messageCommands3

    override fun observeShowLoading(): LiveData<Unit> = showLoadingEvents

    override fun observeHideLoading(): LiveData<Unit> = hideLoadingEvents

    /** The screens' loading views follow the base loading state: shown here, hidden below. */
    override fun showRequestProgress() = super.showRequestProgress().also { showLoadingEvents.post(Unit) }

    /**
     * Every hide from billing callbacks and the subscription flow also emits an event to
     * observeHideLoading.
     */
    override fun hideRequestProgress() = super.hideRequestProgress().also { hideLoadingEvents.post(Unit) }

    override fun observeRefreshEvents(): LiveData<ShowListCommand> {
        return descriptionTexts
    }

    /**
     * Only the six listed features have their own entry source; any other feature is reported as
     * OTHER.
     */
    private fun PetFeature.toContextualEntryPoint(): PremiumEntrySource {
        return when (this) {
            PetFeature.SHARING_PET -> PremiumEntrySource.SHARING_PET_CONTEXTUAL_OFFER
            PetFeature.PRINTABLE_LOST_PET_POST -> PremiumEntrySource.PRINTABLE_LOST_PET_POST_CONTEXTUAL_OFFER
            PetFeature.SCAN_HISTORY -> PremiumEntrySource.SCAN_HISTORY_CONTEXTUAL_OFFER
            PetFeature.PET_DOCUMENTS -> PremiumEntrySource.PET_DOCUMENTS_CONTEXTUAL_OFFER
            PetFeature.MELMENO_QR -> PremiumEntrySource.MELMENO_QR_CONTEXTUAL_OFFER
            PetFeature.BLUETOOTH_TAG -> PremiumEntrySource.BLUETOOTH_TAG_CONTEXTUAL_OFFER
            else -> PremiumEntrySource.OTHER
        }
    }

    /**
     * Maps the stored plan id to a billing period; null or any other id gives null.
     */
    private fun getSelectedPlanType () : BillingPeriod? {
        return when(selectedPlanId.value) {
            "monthly" -> {
                BillingPeriod.MONTHLY
            }
            "yearly" -> {
                BillingPeriod.YEARLY
            }
            else -> {
                null
            }
        }
    }

    /**
     * Does nothing when no feature was chosen. Otherwise it posts image visibility, icon, header,
     * description, the repository's offer item and footer visibility for that feature. Features
     * not listed fall back to the regular header and description and to the QR tag image.
     */
    private fun updateContextualOffer() {
        offerTypes.value?.let {
            imageVisibilities.postValue(
                ResIdCommand(
                    when (it) {
                        PetFeature.MELMENO_QR, PetFeature.BLUETOOTH_TAG -> View.VISIBLE
                        else -> View.GONE
                    }
                )
            )
            iconCommands.postValue(
                SetProgressCommand(
                    when (it) {
                        PetFeature.BLUETOOTH_TAG -> R.drawable.img_offer_bt_tag
                        else -> R.drawable.img_qr_tag_offer
                    }
                )
            )
            headerTexts.postValue(
                ShowListCommand(
                    when (it) {
                        PetFeature.SHARING_PET -> R.string.CONTEXTUAL_OFFER_FEATURE_SHARE_PET_OFFER_HEADER
                        PetFeature.PRINTABLE_LOST_PET_POST -> R.string.CONTEXTUAL_OFFER_FEATURE_LOST_PET_OFFER_HEADER
                        PetFeature.SCAN_HISTORY -> R.string.CONTEXTUAL_OFFER_FEATURE_SCAN_HISTORY_OFFER_HEADER
                        PetFeature.PET_DOCUMENTS -> R.string.CONTEXTUAL_OFFER_FEATURE_PET_DOCUMENTS_OFFER_HEADER
                        PetFeature.MELMENO_QR -> R.string.CONTEXTUAL_OFFER_DEVICE_QR_TAG_OFFER_HEADER
                        PetFeature.BLUETOOTH_TAG -> R.string.CONTEXTUAL_OFFER_DEVICE_BT_TAG_OFFER_HEADER
                        else -> R.string.REGULAR_OFFER_MAIN_HEADER
                    }
                )
            )
            descriptionTexts.postValue(
                ShowListCommand(
                    when (it) {
                        PetFeature.SHARING_PET -> R.string.CONTEXTUAL_OFFER_FEATURE_SHARE_PET_OFFER_DESCRIPTION
                        PetFeature.PRINTABLE_LOST_PET_POST -> R.string.CONTEXTUAL_OFFER_FEATURE_LOST_PET_OFFER_DESCRIPTION
                        PetFeature.SCAN_HISTORY -> R.string.CONTEXTUAL_OFFER_FEATURE_SCAN_HISTORY_OFFER_DESCRIPTION
                        PetFeature.PET_DOCUMENTS -> R.string.CONTEXTUAL_OFFER_FEATURE_PET_DOCUMENTS_OFFER_DESCRIPTION
                        PetFeature.MELMENO_QR -> R.string.CONTEXTUAL_OFFER_DEVICE_QR_TAG_OFFER_DESCRIPTION
                        PetFeature.BLUETOOTH_TAG -> R.string.CONTEXTUAL_OFFER_DEVICE_BT_TAG_OFFER_DESCRIPTION
                        else -> R.string.REGULAR_OFFER_MAIN_DESCRIPTION
                    }
                )
            )

            // Posts only when the repository returns an item for this feature.
            userRepository.getOfferItemForContext(it)?.let {
                selectedOffer.postValue(it)
            }

            footerVisibilities.postValue(
                ResIdCommand(
                    if (it == PetFeature.MELMENO_QR || it == PetFeature.BLUETOOTH_TAG) View.GONE else View.VISIBLE
                )
            )
        }
    }

    /**
     * Any non-null plan id enables the flag, including ids other than "monthly" or "yearly".
     */
    private fun updatePlanSelection() {
        planSelectedFlags.postValue(SetEnabledCommand(selectedPlanId.value != null))
    }

    /**
     * Keeps the progress visible across both network calls: success persists the session and hands
     * off to fetchConfig, which hides it. Failure hides it here and shows the network error.
     */
    private fun confirmSubscription(
        subscriptionDetails: SubscriptionDetailsDto
    ): Job = CoroutineScope(Dispatchers.Main).launch {
        showRequestProgress()
        when (val result = userRepository.subscribe(subscriptionDetails)) {
            is ApiResult.Success -> {
                authManager.persistSession(result.data)
                fetchConfig()
            }
            is ApiResult.Failure -> {
                hideRequestProgress()
                showNetworkError(result)
            }
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the view model is cleared before the config
     * arrives.
     */
    private fun fetchConfig() {
        viewModelScope.launch {
            val result = configRepository.fetchConfigDetails(null)
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    // Features are replaced before the refresh event and home navigation, so
                    // anything reacting to them sees the new feature set.
                    premiumFeatureManager.replaceFeatures(result.data.features)
                    eventBus.post(RefreshDataEvent())
                    navigationCommands.postValue(NavigateCommand(FragmentCommand.Home))
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }
}
