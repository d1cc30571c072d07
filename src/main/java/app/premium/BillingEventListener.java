package app.premium;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;

import java.util.List;

/**
 * Callbacks for billing events. Results come as d_2 values; product details as a list of f_2.
 */
public interface BillingEventListener {
    void onBillingSetupResult(d_2 billingResult);
    void onProductDetailsResponse(List<f_2> productDetails);
    void onPurchaseUpdated(Purchase purchase);
    void onBillingServiceDisconnected();
    void onPurchaseAcknowledged(String purchaseToken);
    void onPurchasesRestored();
    void onConsumeResult(d_2 billingResult);
    void onPurchaseError(String s);
    void onPurchaseConsumed(String consumeToken);
    void onPurchaseResult(d_2 result);
}
