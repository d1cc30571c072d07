/*
 * Drives a battery-support screen by choosing one of four display states from the user's account
 * and posting view commands into event streams, which the view reads through the observe methods.
 * Each resume runs refreshState. Users without premium access get the default state, trial users
 * get the trial state, and other premium users get the pro or paid state depending on free
 * batteries. The default state needs a price, taken either from a cached value or from a two-step
 * fetch: a product id from the config repository, then a variants query whose matching node
 * supplies the price.
 */
package com.bralator.melmeno.battery_support

import android.util.Base64
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.garsaren.GarsaRenView
import app.config.ConfigRepository
import app.core.ApiResult
import app.core.EventLiveData
import app.net.GraphQlTypes
import app.net.QueryResult
import app.net.Result
import app.shop2.CacheBinder
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.products.ProductType

class GarsaRenViewModelImpl(
    private val app: MelmenoApplication,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository
) : BaseViewModel(), GarsaRenView {

    /**
     * Built from the application context on first access, which only happens once requestVariants
     * runs.
     */
    @get:JvmName("apiClientValue")
    private val apiClient by lazy { CacheBinder(app.applicationContext) }

    private fun getApiClient(): CacheBinder = apiClient
    private fun getContentVisibility(): EventLiveData<ViewCommand.ResIdCommand> = contentVisibility
    private fun getButtonVisibility(): EventLiveData<ViewCommand.ResIdCommand> = buttonVisibility
    private fun getLoadingVisibility(): EventLiveData<ViewCommand.ResIdCommand> = loadingVisibility
    private fun getTrialVisibility(): EventLiveData<ViewCommand.ResIdCommand> = trialVisibility
    private fun getMessageCommands2(): EventLiveData<ViewCommand.ShowListCommand> = messageCommands2
    private fun getPriceVisibility(): EventLiveData<ViewCommand.ResIdCommand> = priceVisibility
    private fun getProFlag(): EventLiveData<Boolean> = proFlag
    private fun getLoadingState(): EventLiveData<ViewCommand.ResIdCommand> = loadingState
    private fun getProductIdLiveData(): MutableLiveData<String> = productId
    private fun getPriceCommands(): EventLiveData<ViewCommand.ShowTextCommand> = priceCommands
    private fun getPriceLiveData(): MutableLiveData<String> = price


    /**
     * handleVariantResult matches nodes against productId's current value, so productId must be
     * set before the variants query returns. price caches the last posted price so a later default
     * state can reuse it without fetching again.
     */
    private val productId = MutableLiveData<String>()
    private val price = MutableLiveData<String>()
    private val priceVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val loadingVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val buttonVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val trialVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val proFlag = EventLiveData<Boolean>()
    private val messageCommands2 = EventLiveData<ViewCommand.ShowListCommand>()
    private val contentVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val loadingState = EventLiveData<ViewCommand.ResIdCommand>()
    private val priceCommands = EventLiveData<ViewCommand.ShowTextCommand>()

    override fun onBuyBatteryClick() {
        navigate(FragmentCommand.ShopAction)
        leaveScreen()
    }

    override fun reloadData() {
        navigate(FragmentCommand.BeaconTimeoutAction(6981394702875))
    }

    /**
     * The buy-battery stream is loadingVisibility, which the trial, pro and paid states set to
     * VISIBLE and the default state never posts.
     */
    override fun observeBuyBatteryVisibility(): LiveData<ViewCommand.ResIdCommand> = loadingVisibility

    override fun observeReplacementClickable(): LiveData<Boolean> = proFlag

    override fun observeReplacementVisibility(): LiveData<ViewCommand.ResIdCommand> = trialVisibility

    override fun observeContactSupportBannerVisibility(): LiveData<ViewCommand.ResIdCommand> = contentVisibility

    override fun observeContactSupportLabelVisibility(): LiveData<ViewCommand.ResIdCommand> = buttonVisibility

    override fun observeDescription(): LiveData<ViewCommand.ShowListCommand> = messageCommands2

    /**
     * Acts only for premium users, sending them to the replacement screen and then leaving; for
     * anyone else the call does nothing.
     */
    override fun refreshContent() {
        if (userRepository.hasPremiumAccess()) {
            navigate(FragmentCommand.DalmeLorReplacementAction)
            leaveScreen()
        }
    }

    override fun finishScreen() {
        navigate(FragmentCommand.CancelAction)
    }

    override fun observePromoIconVisibility(): LiveData<ViewCommand.ResIdCommand> = priceVisibility

    override fun observePrice(): LiveData<ViewCommand.ShowTextCommand> = priceCommands

    override fun observeSpecialOfferVisibility(): LiveData<ViewCommand.ResIdCommand> = loadingState

    /**
     * Differs from showProState only in hiding the replacement view, making it unclickable and
     * using the trial subtitle.
     */
    private fun showTrialState() {
        getLoadingVisibility().postValue(ResIdCommand(View.VISIBLE))
        getTrialVisibility().postValue(ResIdCommand(View.GONE))
        getContentVisibility().postValue(ResIdCommand(View.VISIBLE))
        getProFlag().postValue(false)
        getMessageCommands2().postValue(ShowListCommand(R.string.SUPPORT_BATTERY_HELP_ARTICLE_ON_TRIAL_FREE_BATTERY_REPLACEMENT_SUBTITLE))
    }

    private fun showProState() {
        getLoadingVisibility().postValue(ResIdCommand(View.VISIBLE))
        getTrialVisibility().postValue(ResIdCommand(View.VISIBLE))
        getContentVisibility().postValue(ResIdCommand(View.VISIBLE))
        getProFlag().postValue(true)
        getMessageCommands2().postValue(ShowListCommand(R.string.SUPPORT_BATTERY_HELP_ARTICLE_PRO_FREE_BATTERY_REPLACEMENT_SUBTITLE))
    }

    // Decodes a Base64 id and returns its first '/'-separated segment
    private fun decodeProductName(raw: String): String {
        // Invalid Base64 gives an empty array, which becomes "". Splitting that yields [""], so
        // the method returns "" and cannot match a non-empty productId. A decoded text of "a/b/42"
        // returns "42".
        val decoded = try {
            Base64.decode(raw, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        }
        // split always returns at least one element, so last() cannot throw. For example,
        // "abc/123" decodes to "123".
        return String(decoded, Charsets.UTF_8).split("/").last()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including one through onScreenResumed, recomputes the state, so account
        // changes are picked up on return.
        refreshState()
    }

    private fun refreshState() {
        // Branches are checked in order. Premium access is tested first, so the trial branch only
        // sees premium users, and trial status wins over the free-battery check.
        when {
            !userRepository.hasPremiumAccess() -> showDefaultState()
            userRepository.isTrialAccount() -> showTrialState()
            userRepository.hasPremiumAccess() -> {
                if (userRepository.hasFreeBatteries()) showProState() else showPaidState()
            }
        }
    }

    private fun showDefaultState() {
        getLoadingState().postValue(ResIdCommand(View.VISIBLE))
        getButtonVisibility().postValue(ResIdCommand(View.VISIBLE))

        // A value set through postValue is readable here only after the main thread has dispatched
        // it, so a resume right after a fetch can still start another fetch.
        val cachedPrice = getPriceLiveData().value
        if (cachedPrice != null) {
            getPriceCommands().postValue(ShowTextCommand(cachedPrice))
            return
        }

        startProductIdFetch()
    }

    private fun showPaidState() {
        // Unlike the trial and pro states, this one posts no clickable flag and no subtitle.
        getLoadingVisibility().postValue(ResIdCommand(View.VISIBLE))
        // The price view gets View.VISIBLE only when the user has a promo code.
        getPriceVisibility().postValue(ResIdCommand(if (userRepository.hasPromoCode()) View.VISIBLE else View.GONE))
        getContentVisibility().postValue(ResIdCommand(View.VISIBLE))
    }

    private fun startProductIdFetch() {
        fetchProductId()
    }

    /**
     * viewModelScope dispatches to the main thread by default, so productId.value can be assigned
     * directly, and the assignment completes before requestVariants starts. Each showLoading here
     * and in requestVariants is paired with exactly one hideLoading.
     */
    private fun fetchProductId(): Job = viewModelScope.launch {
        showLoading()
        val result = configRepository.fetchShopifyProductId(ProductType.BATTERY)
        hideLoading()

        // On failure no variants query is made and no price is posted.
        when (result) {
            is ApiResult.Success -> {
                getProductIdLiveData().value = result.value.value
                requestVariants()
            }
            is ApiResult.Failure -> handleFailure(result)
        }
    }

    private fun requestVariants() {
        showLoading()
        // On success, handleVariantResult hides the loading. On failure it is hidden below before
        // the error is shown, so either path ends the loading started just above.
        getApiClient().getCache()
            .query(CacheBinder.getVariantsQuery())
            .subscribe { result ->
                when (result) {
                    is QueryResult.Success -> handleVariantResult(result.value)
                    is QueryResult.Failure -> {
                        hideLoading()
                        showThrowableError(result.error)
                    }
                }
            }
    }

    // Publishes the prices of the last matching product; falls back to a fixed price when none matches
    private fun handleVariantResult(result: app.net.Result<GraphQlTypes.ShopData>) {
        hideLoading()
        val data = result.value
        val matchedNode = data?.productList?.nodes
            ?.lastOrNull { decodeProductName(it.variants.id.toString()) == productId.value }
            ?.also { node ->
                val currencyName = data.currency.presentment.code.name
                // Posts once per edge. With a currency code named EUR and edge prices 1.99 then
                // 2.99, price receives "EUR1.99" and then "EUR2.99". postValue keeps only the
                // newest pending value, so the cache and observers may see only the last edge.
                node.variants.connection.edges.forEach { edge ->
                    val price = currencyName + edge.node.price
                    getPriceLiveData().postValue(price)
                    getPriceCommands().postValue(ShowTextCommand(price))
                }
            }

        // A matching node with no edges posts nothing and still skips this fallback, because
        // matchedNode is non-null. The fallback is also stored in price, so later default states
        // reuse it instead of fetching again.
        if (matchedNode == null) {
            getPriceLiveData().postValue("$4.99")
            getPriceCommands().postValue(ShowTextCommand("$4.99"))
        }
    }

    override fun onLeftClicked() {
        leaveScreen()
    }

    override fun onRightClicked() {}

    private val showProgressEvents = EventLiveData<Unit>()
    private val hideProgressEvents = EventLiveData<Unit>()
    override fun observeClose(): LiveData<Boolean> = baseCloseEvents
    override fun observeOpenScreen(): LiveData<ViewCommand.NavigateCommand> = navigateCommands
    override fun observeShowProgress(): LiveData<Unit> = showProgressEvents
    override fun observeHideProgress(): LiveData<Unit> = hideProgressEvents
    /**
     * Each override runs the base behaviour first and then posts Unit to its own event stream, so
     * the view gets a separate show or hide signal for every loading change.
     */
    override fun showLoading() = super.showLoading().also { showProgressEvents.post(Unit) }
    override fun hideLoading() = super.hideLoading().also { hideProgressEvents.post(Unit) }
    override fun onScreenResumed() = onResume()
}
