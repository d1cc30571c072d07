/*
 * Packages the Storefront mutation that picks a checkout's shipping line, identified by a shipping
 * rate handle, as a MutationUseCase whose buildRequest returns the query built once in the
 * constructor.
 */
package checkout;

import android.content.Context;

import com.shopify.graphql.support.ID;
import app.shop2.CacheBinder;
import branenia.MutationUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.net.Storefront;

public final class CheckoutShippingLineUpdate extends MutationUseCase {
    private final Storefront.MutationQuery mutation;

    public CheckoutShippingLineUpdate(Context context, ID checkoutId, String shippingRateHandle) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(checkoutId, "checkoutId");
        Intrinsics.checkNotNullParameter(shippingRateHandle, "shippingRateHandle");
        // The handle goes first and the checkout ID second here; a null query fails the following
        // check inside the constructor.
        Storefront.MutationQuery mutationQuery = CacheBinder.getUpdateShippingLineCheckoutMutation(shippingRateHandle, checkoutId);
        Intrinsics.checkNotNullExpressionValue(mutationQuery, "getUpdateShippingLineCheckoutMutation(...)");
        this.mutation = mutationQuery;
    }

    @Override
    public Storefront.MutationQuery buildRequest() {
        return this.mutation;
    }
}
