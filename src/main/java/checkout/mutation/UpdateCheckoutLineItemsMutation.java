/*
 * Holds the mutation that updates one checkout line. The update is wrapped in a one-element list
 * for CacheBinder, the mutation is built once in the constructor, and each buildRequest call
 * returns it.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import kotlin.collections.CollectionsKt;

import branenia.MutationUseCase;

public final class UpdateCheckoutLineItemsMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public UpdateCheckoutLineItemsMutation(Context context, ID checkoutId, GraphQlTypes.LineUpdateInput lineUpdateInput) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.updateCheckoutLineItems(checkoutId, CollectionsKt.listOf(lineUpdateInput));
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
