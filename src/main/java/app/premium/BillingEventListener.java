package app.premium;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Callbacks for billing events. Results come as BillingResult values; product details as a list of ProductDetails.
 */
public interface BillingEventListener {
    void onBillingSetupResult(BillingResult billingResult);
    void onProductDetailsResponse(List<ProductDetails> productDetails);
    void onPurchaseUpdated(Purchase purchase);
    void onBillingServiceDisconnected();
    void onPurchaseTokenError(String purchaseToken);
    void onPurchasesRestored();
    void onConsumeResult(BillingResult billingResult);
    void onPurchaseError(String s);
    void onPurchaseConsumed(String consumeToken);
    void onPurchaseResult(BillingResult result);
}
