/*
 * Supplies the GraphQL variants query to the QueryUseCase base class. The query is fetched once
 * from CacheBinder in the constructor and rejected if null, and buildRequest returns that same
 * object every time.
 */
package shop.products;

import android.content.Context;

import app.net.GraphQlTypes;

import app.shop2.CacheBinder;

import kotlin.jvm.internal.Intrinsics;

import branenia.QueryUseCase;

public final class ProductVariantsSource extends QueryUseCase {

    private final GraphQlTypes.VariantsQuery variantsQuery;

    public ProductVariantsSource(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        GraphQlTypes.VariantsQuery variantsQuery = CacheBinder.getVariantsQuery();
        Intrinsics.checkNotNullExpressionValue(variantsQuery, "getVariantsQuery(...)");
        this.variantsQuery = variantsQuery;
    }

    @Override
    public GraphQlTypes.VariantsQuery buildRequest() {
        return variantsQuery;
    }
}
