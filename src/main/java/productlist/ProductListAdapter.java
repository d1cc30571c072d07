/*
 * RecyclerView adapter that shows a list of ShopProductVariant rows. Each row is bound by a
 * ProductViewHolder that shares the adapter's Picasso instance and click callback.
 */
package productlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductItemBinding;

import com.squareup.picasso.Picasso;

import kotlin.collections.CollectionsKt;

import java.util.List;

import shop.products.ShopProductVariant;

public final class ProductListAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    private final Picasso picasso;
    private final ProductClickCallback itemClickCallback;
    private List<? extends ShopProductVariant> items;

    public ProductListAdapter(Picasso picasso, ProductClickCallback itemClickCallback) {
        this.picasso = picasso;
        this.itemClickCallback = itemClickCallback;
        // Starts empty, so getItemCount returns 0 before the first setItems call.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ProductViewHolder(binding, picasso, itemClickCallback);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<? extends ShopProductVariant> data) {
        // Keeps the given list reference rather than a copy, then redraws every row; later changes
        // made to that list are not announced.
        items = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
}
