/*
 * Feeds a RecyclerView with a mixed list of cart rows and suggestion blocks. getItemViewType maps
 * each element's type to 0 for ITEM and 1 for SUGGESTIONS. onCreateViewHolder turns that number
 * into a CartItemViewHolder or a SuggestionsBlockViewHolder, and onBindViewHolder hands the
 * element to the matching holder. Both holder kinds share the Picasso instance and callback given
 * at construction. updateData swaps in a new list and redraws everything.
 */
package app.cartlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CartListItemBinding;
import app.binding.CartSuggestionsListViewHolderBinding;
import com.squareup.picasso.Picasso;

import cart.model.CartItem;
import cart.model.ProductItemList;
import cart.model.ResultTypeProvider;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CartListAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
    private Picasso picasso;
    /**
     * Starts empty, so the list shows no rows until updateData is called. updateData stores the
     * list reference it is given rather than a copy.
     */
    private List<? extends ResultTypeProvider> items;
    private CartListItemCallback cartListItemCallback;

    public CartListAdapter(Picasso picasso, CartListItemCallback cartListItemCallback) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(cartListItemCallback, "cartListItemCallback");
        items = CollectionsKt.emptyList();
        this.picasso = picasso;
        this.cartListItemCallback = cartListItemCallback;
    }

    private CartItemViewHolder createItemViewHolder(ViewGroup parent) {
        CartListItemBinding binding = CartListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CartItemViewHolder(binding, cartListItemCallback, this.picasso);
    }

    private SuggestionsBlockViewHolder createSuggestionsViewHolder(ViewGroup parent) {
        CartSuggestionsListViewHolderBinding binding = CartSuggestionsListViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SuggestionsBlockViewHolder(binding, cartListItemCallback, this.picasso);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The element is cast and the holder type checked before binding. If either does not
        // match, the position is left unbound instead of throwing.
        switch (items.get(position).getType()) {
            case ITEM:
                Object object = items.get(position);
                CartItem cartItem = object instanceof CartItem ? (CartItem) object : null;
                if (cartItem != null) {
                    CartItemViewHolder itemViewHolder = holder instanceof CartItemViewHolder ? (CartItemViewHolder) holder : null;
                    if (itemViewHolder != null) itemViewHolder.bind(cartItem, position);
                }
                break;
            case SUGGESTIONS:
                Object obj = items.get(position);
                ProductItemList productItemList = obj instanceof ProductItemList ? (ProductItemList) obj : null;
                if (productItemList != null) {
                    SuggestionsBlockViewHolder suggestionsViewHolder = holder instanceof SuggestionsBlockViewHolder ? (SuggestionsBlockViewHolder) holder : null;
                    if (suggestionsViewHolder != null) suggestionsViewHolder.bind(productItemList, position);
                }
                break;
        }
    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // These numbers must match getItemViewType; any other value falls back to a cart row
        // holder.
        switch (viewType) {
            case 0:
                return this.createItemViewHolder(parent);
            case 1:
                return this.createSuggestionsViewHolder(parent);
            default:
                return this.createItemViewHolder(parent);
        }
    }

    public final void updateData(List<? extends ResultTypeProvider> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        items = data;
        // notifyDataSetChanged rebinds every visible row, since no finer change information is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int defaultValue) {
        // For example, two cart items followed by a suggestions block yield types 0, 0, 1. An
        // element whose type is neither ITEM nor SUGGESTIONS throws NoWhenBranchMatchedException.
        switch (this.items.get(defaultValue).getType()) {
            case ITEM:
                return 0;
            case SUGGESTIONS:
                return 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
