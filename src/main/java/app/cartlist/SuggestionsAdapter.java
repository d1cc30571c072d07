/*
 * Lists suggested product variants, one SuggestionItemViewHolder per variant, all of one view
 * type. Every holder gets the same Picasso instance and callback. Within this class,
 * replaceSuggestions is the only method that changes the list shown.
 */
package app.cartlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CartSuggestionItemBinding;
import com.squareup.picasso.Picasso;

import shop.products.ShopProductVariant;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionItemViewHolder> {
    private final Picasso picasso;

    private final CartListItemCallback callback;
    /**
     * This list belongs to the adapter. replaceSuggestions copies elements into it rather than
     * keeping the caller's list.
     */
    private List<ShopProductVariant> suggestions;
    public SuggestionsAdapter(Picasso picasso, CartListItemCallback callback) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.picasso = picasso;
        this.callback = callback;
        this.suggestions = new ArrayList<ShopProductVariant>();
    }

    @Override
    public void onBindViewHolder(SuggestionItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.suggestions.get(position), position);
    }

    @Override
    public SuggestionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CartSuggestionItemBinding binding = CartSuggestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SuggestionItemViewHolder(binding, this.callback, this.picasso);

    }

    @Override
    public int getItemCount() {
        return this.suggestions.size();
    }

    public final void replaceSuggestions(List<? extends ShopProductVariant> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Because the elements are copied in after clearing, later changes to the caller's list do
        // not reach the adapter until the next call. An empty list leaves no rows.
        this.suggestions.clear();
        this.suggestions.addAll(list);
        this.notifyDataSetChanged();
    }

}
