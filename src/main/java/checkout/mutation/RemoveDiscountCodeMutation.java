/*
 * Holds the mutation that removes the discount code from the given checkout; CacheBinder builds it
 * once at construction and buildRequest returns that same object on every call.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import branenia.MutationUseCase;

public final class RemoveDiscountCodeMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public RemoveDiscountCodeMutation(Context context, ID checkoutId) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.getRemoveDiscountCodeMutation(checkoutId);
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
