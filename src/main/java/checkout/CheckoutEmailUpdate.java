/*
 * Packages the Storefront mutation that sets a checkout's email so it can run as a
 * MutationUseCase: the constructor builds the query once and buildRequest returns that same object
 * on every call.
 */
package checkout;

import android.content.Context;

import com.shopify.graphql.support.ID;
import app.shop2.CacheBinder;
import branenia.MutationUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.net.Storefront;

public final class CheckoutEmailUpdate extends MutationUseCase {
    private final Storefront.MutationQuery mutation;

    public CheckoutEmailUpdate(Context context, String email, ID checkoutId) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(checkoutId, "checkoutId");
        // CacheBinder takes the email first and the checkout ID second, which is the reverse of
        // this constructor's parameter order.
        Storefront.MutationQuery mutationQuery = CacheBinder.getUpdateEmailCheckoutMutation(email, checkoutId);
        Intrinsics.checkNotNullExpressionValue(mutationQuery, "getUpdateEmailCheckoutMutation(...)");
        this.mutation = mutationQuery;
    }

    @Override
    public Storefront.MutationQuery buildRequest() {
        return this.mutation;
    }
}
