/*
 * Holds the mutation that applies a discount code to a checkout. It is built once in the
 * constructor from the code and checkout id, and each buildRequest call returns that same object.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import branenia.MutationUseCase;

public final class ApplyDiscountCodeMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public ApplyDiscountCodeMutation(Context context, String code, ID checkoutId) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.getApplyDiscountCodeMutation(code, checkoutId);
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
