package checkout;

import android.content.Context;

import bw.ID;
import app.shop2.CacheBinder;
import branenia.MutationUseCase;
import sy.Intrinsics;
import app.net.Storefront;

/**
 * Holds one prebuilt mutation that selects a checkout's shipping rate. buildRequest always returns
 * the same instance.
 */
public final class CheckoutShippingLineUpdate extends MutationUseCase {
    private final Storefront.MutationQuery mutation;

    public CheckoutShippingLineUpdate(Context context, ID checkoutId, String shippingRateHandle) {
        super(context);
        Intrinsics.g(context, "context");
        Intrinsics.g(checkoutId, "checkoutId");
        Intrinsics.g(shippingRateHandle, "shippingRateHandle");
        // The builder takes the rate handle before the checkout id, the reverse of this
        // constructor's parameter order.
        Storefront.MutationQuery mutationQuery = CacheBinder.getUpdateShippingLineCheckoutMutation(shippingRateHandle, checkoutId);
        Intrinsics.f(mutationQuery, "getUpdateShippingLineCheckoutMutation(...)");
        this.mutation = mutationQuery;
    }

    @Override
    public Storefront.MutationQuery buildRequest() {
        return this.mutation;
    }
}
