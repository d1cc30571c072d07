/*
 * Contract for a billing connection: connect reports success through a no-argument callback and
 * failure through a string callback, events go to one listener, and the activity is held weakly.
 */
package app.premium;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public interface BillingManager2 {
    void connect(Function0<Unit> onConnected, Function1<? super String, Unit> onError);

    void setEventListener(BillingEventListener listener);

    void setActivity(WeakReference<Activity> weakReference);

    void endConnection();
    void launchPurchaseFlow(ProductDetails productDetails, String offerToken);


    Object awaitConnection(Continuation<? super Unit> continuation);
}
