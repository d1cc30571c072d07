/*
 * Holds a horizontal nested list of suggested products inside the cart list. After the base bind,
 * bindSuggestions reads the holder's item field. It then attaches a lazily created
 * LinearLayoutManager and SuggestionsAdapter to the inner RecyclerView and replaces the adapter's
 * contents with the item's product list. Both objects are built on first use and reused on every
 * rebind, so the holder keeps one of each.
 */
package app.cartlist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CartSuggestionsListViewHolderBinding;
import com.squareup.picasso.Picasso;

import cart.model.ProductItemList;

import kotlin.Lazy;
import kotlin.LazyKt;

import recycler.BaseViewHolder;

import java.util.Collection;

import shop.products.ShopProductVariant;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class SuggestionsBlockViewHolder extends BaseViewHolder<ProductItemList, CartListItemCallback> {
    private final CartSuggestionsListViewHolderBinding binding;

    private final Picasso picasso;
    private final Lazy<SuggestionsAdapter> suggestionsAdapter;

    public SuggestionsBlockViewHolder(CartSuggestionsListViewHolderBinding binding, final CartListItemCallback callback, Picasso picasso) {
        super(binding, callback);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.binding = binding;
        this.picasso = picasso;

        // LazyKt.lazy without a mode argument synchronizes its first initialisation. The callback
        // captured here is the one passed to this holder, so suggestion taps reach the cart's
        // callback.
        suggestionsAdapter = LazyKt.lazy(new Function0<SuggestionsAdapter>() {
            public final SuggestionsAdapter invoke() {
                return new SuggestionsAdapter(picasso, callback);
            }
        });
        layoutManager = LazyKt.lazy(new Function0<LinearLayoutManager>() {
            public final LinearLayoutManager invoke() {
                return new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            }
        });
    }

    private void bindSuggestions() {
        ProductItemList productItemList = item;
        // Without an item nothing is attached, so the inner list keeps whatever it showed before.
        if (productItemList == null) return;
        Collection<? extends ShopProductVariant> productList = productItemList.getProductList();
        // The title is hidden while there are no suggestions.
        this.binding.title.setVisibility(((productList == null || productList.isEmpty()) ? View.GONE : View.VISIBLE));
        // The same layout manager and adapter are set again on each bind, so one instance of each
        // serves the holder's whole lifetime.
        this.binding.suggestionsRecyclerView.setLayoutManager(getLayoutManager());
        this.binding.suggestionsRecyclerView.setAdapter(getSuggestionsAdapter());
        getSuggestionsAdapter().replaceSuggestions(productItemList.getProductList());
    }

    @Override
    public void bind(ProductItemList item, int position) {
        super.bind(item, position);
        this.bindSuggestions();
    }

    private SuggestionsAdapter getSuggestionsAdapter() {
        return (SuggestionsAdapter) this.suggestionsAdapter.getValue();
    }

    private final Lazy<LinearLayoutManager> layoutManager;

    private LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManager.getValue();
    }
}
