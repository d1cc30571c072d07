/*
 * Supplies a query use case with the variants query obtained from CacheBinder.
 */
package app.nameplate3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;
import branenia.QueryUseCase;

public final class VariantsDataSource extends QueryUseCase {

    public VariantsDataSource(@NonNull final Context context) {
        super(context);
    }

    /**
     * Fetched once per instance, so every buildRequest call on the same instance returns the same
     * query object.
     */
    private final GraphQlTypes.VariantsQuery variantsQuery = CacheBinder.getVariantsQuery();

    @NonNull
    @Override
    public GraphQlTypes.VariantsQuery buildRequest() {
        return variantsQuery;
    }
}
