/*
 * Receives the cart list's user actions: quantity, edit and remove taps by row position, and
 * suggestion taps by product type.
 */
package app.cartlist;

import android.view.View;

import java.lang.ref.WeakReference;

import shop.products.ProductType;

public interface CartListItemCallback {

    void onQuantityClicked(int position, WeakReference<View> anchor);

    void onEditClicked(int position);

    void onRemoveClicked(int position);

    void onSuggestionClicked(ProductType type);
}
