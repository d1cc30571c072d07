package checkout;

import android.content.Context;

import bw.ID;
import app.shop2.CacheBinder;
import branenia.MutationUseCase;
import sy.Intrinsics;
import app.net.Storefront;

/**
 * The mutation is built once, at construction, from the email and checkout id. buildRequest always
 * returns that same query object.
 */
public final class CheckoutEmailUpdate extends MutationUseCase {
    private final Storefront.MutationQuery mutation;

    public CheckoutEmailUpdate(Context context, String email, ID checkoutId) {
        super(context);
        Intrinsics.g(context, "context");
        Intrinsics.g(email, "email");
        Intrinsics.g(checkoutId, "checkoutId");
        Storefront.MutationQuery mutationQuery = CacheBinder.getUpdateEmailCheckoutMutation(email, checkoutId);
        Intrinsics.f(mutationQuery, "getUpdateEmailCheckoutMutation(...)");
        this.mutation = mutationQuery;
    }

    @Override
    public Storefront.MutationQuery buildRequest() {
        return this.mutation;
    }
}
