/*
 * Holds the mutation that removes one line item from a checkout. The single line item id is
 * wrapped in a one-element list for CacheBinder, and buildRequest returns the mutation built once
 * in the constructor.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import kotlin.collections.CollectionsKt;

import branenia.MutationUseCase;

public final class RemoveVariantCheckoutMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public RemoveVariantCheckoutMutation(Context context, ID lineItemId, ID checkoutId) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.getRemoveVariantCheckoutMutation(CollectionsKt.listOf(lineItemId), checkoutId);
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
