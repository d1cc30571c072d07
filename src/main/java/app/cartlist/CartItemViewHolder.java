/*
 * Shows one cart row and forwards its taps to a CartListItemCallback. The constructor attaches the
 * quantity, remove and edit click listeners and a layout listener once per holder. bind then fills
 * the row for whichever CartItem it is given, switching between a nameplate layout and a regular
 * one. Each click listener reads the holder's listener and position fields at click time rather
 * than capturing them, so a recycled holder reports the row it currently shows. All images go
 * through loadImage, which uses the shared Picasso instance.
 */
package app.cartlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.CartListItemBinding;
import com.squareup.picasso.Picasso;
import app.ui.helpers.ViewExtensionsKt;

import cart.model.CartItem;

import com.bralator.melmeno.R;

import recycler.BaseViewHolder;

import java.lang.ref.WeakReference;

import shop.products.ProductType;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemViewHolder extends BaseViewHolder<CartItem, CartListItemCallback> {
    private final CartListItemBinding binding;
    private final Picasso picasso;

    public CartItemViewHolder(CartListItemBinding binding, CartListItemCallback callback, Picasso picasso) {
        super(binding, callback);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.binding = binding;
        this.picasso = picasso;
        ViewExtensionsKt.setPressAlphaEffect(this.binding.quantityContainer);
        CartItemViewHolder viewHolderInstance = this;
        // The quantity chevron is passed inside a WeakReference as the anchor for whatever the
        // callback opens, so the callback is not given a strong reference to the view.
        binding.quantityContainer.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(viewHolderInstance, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            viewHolderInstance.listener.onQuantityClicked(viewHolderInstance.position, new WeakReference<>(binding.quantityChevron));
        });
        this.binding.removeContainer.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            Intrinsics.checkNotNullParameter(viewHolderInstance, "this$0");
            // The swipe layout is closed before the remove callback runs, so the revealed remove
            // area is not left open on this recycled holder.
            binding.swipeLayout.close(true);
            viewHolderInstance.listener.onRemoveClicked(viewHolderInstance.position);
        });
        ViewExtensionsKt.setPressAlphaEffect(this.binding.editContainer);
        this.binding.editContainer.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(viewHolderInstance, "this$0");
            viewHolderInstance.listener.onEditClicked(viewHolderInstance.position);
        });
        // Keeps the swipe-revealed remove container as tall as the content.
        this.binding.contentContainer.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            // The height copies the content's current height, e.g. 120 px of content gives a 120 px
            // container.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, view.getHeight());
            binding.removeContainer.setLayoutParams(params);
            binding.removeContainer.invalidate();
        });
    }

    @Override
    public void bind(CartItem item, int position) {
        super.bind(item, position);
        // A null item returns here, before any of this holder's views are changed.
        if (item == null) return;
        CartListItemBinding itemBinding = binding;
        // Both branches set every visibility they rely on, because a recycled holder may still
        // show the other layout. A nameplate gets the 44 image and the edit control; any other
        // product type gets the 72 image and the quantity control.
        if (item.getProductType() == ProductType.NAMEPLATE) {
            itemBinding.cartItemImageView.setVisibility(View.GONE);
            itemBinding.nameplateVariantImageView.setVisibility(View.VISIBLE);
            ImageView variantImageView = itemBinding.nameplateVariantImageView;
            Intrinsics.checkNotNullExpressionValue(variantImageView, "nameplateVariantImageView");
            this.loadImage(variantImageView, item.getPictureUrl(), 44.0F);
            itemBinding.quantityContainer.setVisibility(View.GONE);
            itemBinding.editContainer.setVisibility(View.VISIBLE);
        } else {
            itemBinding.nameplateVariantImageView.setVisibility(View.GONE);
            itemBinding.cartItemImageView.setVisibility(View.VISIBLE);
            ImageView itemImageView = itemBinding.cartItemImageView;
            Intrinsics.checkNotNullExpressionValue(itemImageView, "cartItemImageView");
            this.loadImage(itemImageView, item.getPictureUrl(), 72.0F);
            itemBinding.editContainer.setVisibility(View.GONE);
            itemBinding.quantityContainer.setVisibility(View.VISIBLE);
            TextView textView = itemBinding.quantityText;
            Context context = itemView.getContext();
            // The quantity is formatted into the SHOP_ITEM_QUANTITY string. With no context the
            // text is set to null, which shows as empty.
            String string = context == null ? null : context.getString(R.string.SHOP_ITEM_QUANTITY, item.getQuantity());
            textView.setText(string);
        }
        // Name, description and price are set the same way for both layouts.
        itemBinding.cartItemProductName.setText(item.getName());
        itemBinding.cartItemDesc.setText(item.getDescription());
        itemBinding.cartItemPrice.setText(item.getPrice());
    }

    /**
     * Every cart image goes through here with the fixed 12f value and the given size passed twice,
     * e.g. 44f for a nameplate variant and 72f otherwise.
     */
    private void loadImage(final ImageView cartItemImageView, final String pictureUrl, final float size) {
        ViewExtensionsKt.loadRoundedImage(cartItemImageView, pictureUrl, R.drawable.ic_thumbnail_placeholder, picasso, 12f, size, size);
    }

}
