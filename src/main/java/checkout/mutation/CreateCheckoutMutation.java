/*
 * Holds the mutation that creates a checkout from the given input; CacheBinder builds it once in
 * the constructor and every buildRequest call returns it unchanged.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import branenia.MutationUseCase;

public final class CreateCheckoutMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public CreateCheckoutMutation(Context context, GraphQlTypes.CheckoutInput checkoutInput) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.getCreateCheckoutMutation(checkoutInput);
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
