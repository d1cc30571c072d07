/*
 * Binds one ShopProductVariant to a product row: its image, name, optional subtitle and price.
 * Tapping the row or its add-to-cart button sends the variant's ProductType to the
 * ProductClickCallback supplied by the adapter. Neither tap fires when the holder has no item or
 * the item has no type.
 */
package productlist;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ProductItemBinding;

import com.squareup.picasso.Picasso;

import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import shop.products.ProductType;

import shop.products.ShopProductVariant;

public final class ProductViewHolder extends BaseViewHolder<ShopProductVariant, ProductClickCallback> {
    private final ProductItemBinding binding;
    private final Picasso picasso;

    public ProductViewHolder(ProductItemBinding binding, Picasso picasso,
                             ProductClickCallback callback) {
        super(binding, callback);
        this.binding = binding;
        this.picasso = picasso;
        ConstraintLayout root = binding.getRoot();
        // Set once per holder in the constructor rather than on each bind, since holders are
        // reused across rows.
        ViewExtensionsKt.setPressAlphaEffect(root);
        // The listeners are attached once and read holder.item at click time, so a reused holder
        // reports whichever item it currently shows.
        binding.getRoot().setOnClickListener(v -> onRootClick(this, v));
        // The add-to-cart button makes the same callback as the row itself, so the callback cannot
        // tell the two taps apart.
        binding.productAddToCartButton.setOnClickListener(v -> onImageClick(this, v));
    }

    private static void onRootClick(ProductViewHolder holder, View it) {
        ShopProductVariant shopProductVariant = holder.item;
        if (shopProductVariant != null) {
            ProductType type = shopProductVariant.getType();
            if (type != null) {
                holder.listener.onProductClick(type);
            }
        }
    }

    private static void onImageClick(ProductViewHolder holder, View it) {
        ShopProductVariant shopProductVariant = holder.item;
        if (shopProductVariant != null) {
            ProductType type = shopProductVariant.getType();
            if (type != null) {
                holder.listener.onProductClick(type);
            }
        }
    }

    @Override
    public void bind(ShopProductVariant item, int position) {
        super.bind(item, position);
        // A null item leaves the views untouched, so they keep whatever a previous bind set.
        if (item != null) {
            ImageView productImageView = binding.productImageView;
            ViewExtensionsKt.loadRoundedImage(
                    productImageView,
                    item.getImageUrl(),
                    com.bralator.melmeno.R.drawable.ic_thumbnail_placeholder,
                    picasso,
                    12.0f,
                    132.0f,
                    132.0f
            );
            binding.productNameTextView.setText(item.getName());
            String subtitle = item.getSubtitle();
            if (subtitle != null) {
                binding.productDescTextView.setText(subtitle);
            } else {
                // Clearing the text when there is no subtitle stops a reused row from showing the
                // previous product's subtitle.
                binding.productDescTextView.setText("");
            }

            binding.productPriceTextView.setText(item.getPrice());
        }
    }
}
