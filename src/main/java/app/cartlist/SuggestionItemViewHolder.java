/*
 * Shows one suggested product variant in the suggestion strip and reports a tap on its plus icon
 * to the callback, passing the variant's product type. The click listener is set once in the
 * constructor and reads the current item when tapped, so bind only has to refresh the image and
 * texts.
 */
package app.cartlist;

import android.widget.ImageView;

import app.binding.CartSuggestionItemBinding;
import com.squareup.picasso.Picasso;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;

import recycler.BaseViewHolder;

import shop.products.ShopProductVariant;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItemViewHolder extends BaseViewHolder<ShopProductVariant, CartListItemCallback> {
    private final CartSuggestionItemBinding binding;


    private final Picasso picasso;

    public SuggestionItemViewHolder(CartSuggestionItemBinding binding, CartListItemCallback callback, Picasso picasso) {
        super(binding, callback);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.binding = binding;
        this.picasso = picasso;
        SuggestionItemViewHolder viewHolderInstance = this;
        this.binding.plusIcon.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(viewHolderInstance, "this$0");
            ShopProductVariant item = viewHolderInstance.item;
            // A tap before any item is bound, or while there is no listener, does nothing.
            if (item != null) {
                CartListItemCallback listener = viewHolderInstance.listener;
                if (listener != null)
                    listener.onSuggestionClicked(item.getType());
            }
        });

    }

    @Override
    public void bind(ShopProductVariant item, int position) {
        super.bind(item, position);
        if (item == null) {
            return;
        }
        CartSuggestionItemBinding itemBinding = this.binding;
        ImageView imageView = itemBinding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "suggestionItemImageView");
        // The image is requested with the same 12f value as cart rows but a fixed 56f size.
        ViewExtensionsKt.loadRoundedImage(imageView, item.getImageUrl(),
                R.drawable.ic_thumbnail_placeholder, picasso,
                12.0f, 56f, 56f);
        itemBinding.name.setText(item.getName());
        itemBinding.description.setText(item.getSubtitle());
        itemBinding.price.setText(item.getPrice());
    }
}
