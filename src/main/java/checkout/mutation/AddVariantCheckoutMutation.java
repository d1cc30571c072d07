/*
 * Wraps the mutation that adds the given line items to a checkout. CacheBinder builds it once in
 * the constructor, and buildRequest returns that same object on every call instead of rebuilding
 * it.
 */
package checkout.mutation;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import java.util.List;

import branenia.MutationUseCase;

public final class AddVariantCheckoutMutation extends MutationUseCase {

    private final GraphQlTypes.CheckoutMutation mutation;

    public AddVariantCheckoutMutation(Context context, List<? extends GraphQlTypes.LineItemInput> itemLines, ID checkoutId) {
        super(context);
        GraphQlTypes.CheckoutMutation checkoutMutation = CacheBinder.getAddVariantCheckoutMutation((List) itemLines, checkoutId);
        this.mutation = checkoutMutation;
    }

    @Override // branenia.MutationUseCase
    public GraphQlTypes.CheckoutMutation buildRequest() {
        return this.mutation;
    }
}
