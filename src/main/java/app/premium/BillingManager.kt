/*
 * Wraps the Play Billing client for a single subscription product. It builds and connects the
 * client, queries the product's details, starts the purchase flow on a weakly held activity,
 * acknowledges completed purchases, and restores an existing subscription by sending its token to
 * the user repository. Most results go back through the BillingEventListener, while restore
 * results go to the callbacks given to connect. setEventListener must run first because it builds
 * the client, and every other call does nothing while billingClient is null. setActivity must run
 * before launchPurchaseFlow.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.util.Log
import app.auth.AuthManager
import app.core.ApiResult
import app.logging.Logger
import app.user.UserRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.bralator.melmeno.R
import com.bralator.melmeno.premium.NestedSubscriptionDetailsDto
import com.bralator.melmeno.premium.SubscriptionDetailsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class BillingManager(
    private val context: Context,
    private val userRepository: UserRepository,
    private val authManager: AuthManager
) : BillingManager2, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Stays null until setEventListener builds it, so every `?.` call before then is skipped
     * without any error.
     */
    private var billingClient: BillingClient? = null
    /**
     * Counts retries since the last reported disconnect. A successful setup never resets it; only
     * reporting a disconnect does.
     */
    private var reconnectAttempts = 0
    private var listener: BillingEventListener? = null
    /**
     * A weak reference, so this manager does not keep the activity alive. Once the activity is
     * collected, launchPurchaseFlow does nothing.
     */
    private var activityReference: WeakReference<Activity>? = null

    override fun setEventListener(callback: BillingEventListener) {
        this.listener = callback

        // Each call builds a new client and overwrites the field, replacing any earlier client
        // reference.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient?.let { billingClient ->
            if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED) {
                // The outcome arrives asynchronously in onBillingSetupFinished or
                // onBillingServiceDisconnected on this same object.
                billingClient.startConnection(this)
            }
        }
    }

    override fun launchPurchaseFlow(
        productDetails: ProductDetails,
        offerToken: String
    ) {
        // The user id is passed as the account identifier that Play stores with the purchase.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            ))
            .setObfuscatedAccountId(userRepository.getUserId())
            .build()
        // If the activity is gone, no flow starts and no listener call is made. Otherwise the
        // purchase outcome arrives later in onPurchasesUpdated.
        activityReference?.get()?.let { activity ->
            Logger.log(Log.DEBUG, "BillingManager", "startBuyingFlow")
            billingClient?.launchBillingFlow(activity, params)
        }
    }

    override fun setActivity(activityReference: WeakReference<Activity>) {
        this.activityReference = activityReference
    }

    override fun onBillingServiceDisconnected() {
        Logger.log(Log.DEBUG, "BillingManager", "onBillingServiceDisconnected")
        // After endConnection the client reference is still set, so a disconnect can still trigger
        // retries.
        val billingClient = billingClient ?: return
        // Retry the connection up to five times before reporting the disconnect.
        if (reconnectAttempts < 5) {
            reconnectAttempts++
            billingClient.startConnection(this)
        } else {
            listener?.onBillingServiceDisconnected()
            reconnectAttempts = 0
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Each response code is routed to a fixed listener method below. Codes not listed here
        // produce no log and no listener call.
        when (billingResult.responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> {
                Logger.log(
                    Log.DEBUG,
                    "BillingManager",
                    "BillingResponseCode.SERVICE_TIMEOUT debug message = ${billingResult.debugMessage}"
                )
                listener?.onBillingServiceDisconnected()
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Logger.log(
                    Log.DEBUG,
                    "BillingManager",
                    "BillingResponseCode.SERVICE_UNAVAILABLE debug message = ${billingResult.debugMessage}"
                )
                listener?.onPurchaseTokenError(billingResult.debugMessage)
            }

            BillingResponseCode.BILLING_UNAVAILABLE -> {
                Logger.log(
                    Log.DEBUG,
                    "BillingManager",
                    "BillingResponseCode.BILLING_UNAVAILABLE debug message = ${billingResult.debugMessage}"
                )
                listener?.onPurchaseError(billingResult.debugMessage)
            }

            BillingResponseCode.ERROR -> {
                Logger.log(
                    Log.DEBUG,
                    "BillingManager",
                    "BillingResponseCode.ERROR debug message = ${billingResult.debugMessage}"
                )
                listener?.onPurchaseConsumed(billingResult.debugMessage)
            }

            BillingResponseCode.OK -> {
                Logger.log(
                    Log.DEBUG,
                    "BillingManager",
                    "BillingResponseCode.OK"
                )
                // OK means the client is connected, so queries such as awaitConnection can now
                // succeed.
                listener?.onPurchaseResult(billingResult)
            }
        }
    }

    /**
     * Only starts the product query and returns at once. queryForSubscriptions launches a
     * coroutine, so this does not suspend until the query finishes.
     */
    override suspend fun awaitConnection() {
        queryForSubscriptions()
    }

    /**
     * Runs in a new Default-dispatcher scope that nothing cancels, so onSuccess and onError run on
     * a background thread.
     */
    private fun confirmSubscription(
        dto: SubscriptionDetailsDto,
        onSuccess: () -> Unit,
        onError: (message: String) -> Unit,
    ) = CoroutineScope(Dispatchers.Default).launch {
        when (val response = userRepository.subscribe(dto)) {
            is ApiResult.Success -> {
                // The returned session is persisted before onSuccess, so the caller sees the
                // updated session when it is notified.
                authManager.persistSession(response.data)
                onSuccess()
            }
            is ApiResult.Failure -> {
                onError(context.getString(R.string.MELMENO_PRO_CONFIRM_PURCHASE_ERROR))
            }
        }
    }

    /**
     * Only a PURCHASED purchase that is not yet acknowledged triggers work. Acknowledged, pending
     * and unspecified purchases produce no listener call.
     */
    private fun handlePurchase(purchase: Purchase) = CoroutineScope(Dispatchers.Default).launch {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // On OK the listener gets the purchase itself. USER_CANCELED reports nothing,
                    // and any other code is passed on as a billing result.
                    billingClient?.acknowledgePurchase(params) { billingResult ->
                        when (billingResult.responseCode) {
                            BillingResponseCode.USER_CANCELED -> {

                            }
                            BillingResponseCode.OK -> {
                                listener?.onPurchaseUpdated(purchase)
                            }
                            else -> {
                                listener?.onBillingSetupResult(billingResult)
                            }
                        }
                    }
                }
            }
            Purchase.PurchaseState.PENDING -> {

            }
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {

            }
        }
    }

    /**
     * Queries details for one subscription product id. An OK response with an empty list goes to
     * onPurchasesRestored, a non-empty list to onProductDetailsResponse, and any other code to
     * onConsumeResult.
     */
    private fun queryForSubscriptions() = CoroutineScope(Dispatchers.Default).launch {
        Logger.log(Log.DEBUG, "BillingManager", "queryForSubscriptions")
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("melmeno_premium")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val query: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(query) { billingResult, prodDetailsList ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    if (prodDetailsList.isEmpty()) {
                        listener?.onPurchasesRestored()
                    } else {
                        listener?.onProductDetailsResponse(prodDetailsList)
                    }
                }
                else -> {
                    listener?.onConsumeResult(billingResult)
                }
            }
        }
    }

    /**
     * Clearing the listener stops all later callbacks. billingClient keeps its reference, and only
     * setEventListener builds a new client.
     */
    override fun endConnection() {
        billingClient?.endConnection()
        listener = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Logger.log(Log.DEBUG, "BillingManager", "onPurchasesUpdated debug message = ${billingResult.debugMessage}")
        Logger.debug("lolTag", "onPurchasesUpdated debug message = ${billingResult.debugMessage}")
        Logger.debug("lolTag", "onPurchasesUpdated purchases = $purchases")
        // An OK response with a null list fails this test and is reported through the else branch
        // as a setup result. Only USER_CANCELED is dropped without a callback.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode != BillingResponseCode.USER_CANCELED) {
            listener?.onBillingSetupResult(billingResult)
        }
    }

    /**
     * Queries the user's existing subscription purchases and confirms one with the server. If no
     * client has been built yet, neither callback is ever called.
     */
    override fun connect(restoreSuccess: () -> Unit, restoreError: (String) -> Unit) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient?.queryPurchasesAsync(params) { result, purchases ->
            handleRestoreResult(restoreError, restoreSuccess, result, purchases)
        }
    }

    private fun handleRestoreResult(
        restoreError: (String) -> Unit,
        restoreSuccess: () -> Unit,
        result: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        if (result.responseCode == BillingResponseCode.OK) {
            if (purchases.isEmpty()) {
                // An OK response with no purchases is treated as a restore failure.
                restoreError("No Purchases")
            } else {
                // Only the first purchase is sent to the server, and any others are ignored. The
                // isEmpty check means firstOrNull cannot return null here.
                purchases.firstOrNull()?.let { purchase ->
                    confirmSubscription(
                        SubscriptionDetailsDto(NestedSubscriptionDetailsDto(
                            purchaseToken = purchase.purchaseToken,
                            subscriptionId = "melmeno_premium"
                        )),
                        onSuccess = { restoreSuccess() },
                        onError = restoreError
                    )
                }
            }
        } else {
            // A non-OK query passes the billing debug message to restoreError.
            restoreError(result.debugMessage)
        }
    }
}
