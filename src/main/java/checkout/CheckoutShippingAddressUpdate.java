/*
 * Packages the Storefront mutation that replaces a checkout's shipping address as a
 * MutationUseCase; the query is built once in the constructor and buildRequest hands back that
 * same instance each time.
 */
package checkout;

import android.content.Context;

import com.shopify.graphql.support.ID;
import app.shop2.CacheBinder;
import branenia.MutationUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.net.Storefront;

public final class CheckoutShippingAddressUpdate extends MutationUseCase {
    private final Storefront.MutationQuery mutation;

    public CheckoutShippingAddressUpdate(Context context, ID checkoutId, Storefront.MailingAddressInput shippingAddress) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(checkoutId, "checkoutId");
        Intrinsics.checkNotNullParameter(shippingAddress, "shippingAddress");
        // The builder takes the address before the checkout ID, so its order differs from this
        // constructor's parameters; a null result throws on the next line, still inside the
        // constructor.
        Storefront.MutationQuery mutationQuery = CacheBinder.getUpdateShippingAddressCheckoutMutation(shippingAddress, checkoutId);
        Intrinsics.checkNotNullExpressionValue(mutationQuery, "getUpdateShippingAddressCheckoutMutation(...)");
        this.mutation = mutationQuery;
    }

    @Override
    public Storefront.MutationQuery buildRequest() {
        return this.mutation;
    }
}
