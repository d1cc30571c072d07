/*
 * Holds the mutation that changes a product quantity in a checkout, built once at construction.
 * The single line update is wrapped in a one-element list for CacheBinder, and buildRequest
 * returns the prebuilt mutation each time.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import kotlin.collections.CollectionsKt;

import branenia.MutationUseCase;

public final class ChangeProductQuantityMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public ChangeProductQuantityMutation(Context context, ID checkoutId, GraphQlTypes.LineUpdateInput lineUpdateInput) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.changeProductQuantityMutation(checkoutId, CollectionsKt.listOf(lineUpdateInput));
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
