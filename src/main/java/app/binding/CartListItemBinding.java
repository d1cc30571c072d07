/*
 * Binds the cart list item layout, whose root is a SwipeRevealLayout holding a content area,
 * quantity controls, and edit and remove containers. inflate builds the tree from
 * cart_list_item_view_holder and hands it to bind. bind checks eleven child IDs in a fixed order,
 * then builds the holder through the private constructor. swipeLayout and getRoot return the same
 * root object, so callers can use either. If any child is absent, bind throws an exception naming
 * that ID and creates no holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.common.ui.SwipeRevealLayout;
import com.bralator.melmeno.R;

public final class CartListItemBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final TextView cartItemDesc;

    @NonNull
    public final ImageView cartItemImageView;

    @NonNull
    public final TextView cartItemPrice;

    @NonNull
    public final TextView cartItemProductName;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final FrameLayout editContainer;

    /**
     * Same object as rootView. It is set from the root cast rather than from a child lookup, so
     * the layout needs no child with this ID.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final ImageView nameplateVariantImageView;

    @NonNull
    public final ImageView quantityChevron;

    @NonNull
    public final LinearLayout quantityContainer;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final FrameLayout removeContainer;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null before calling it.
     */
    private CartListItemBinding(@NonNull SwipeRevealLayout rootView,
            @NonNull TextView cartItemDesc, @NonNull ImageView cartItemImageView,
            @NonNull TextView cartItemPrice, @NonNull TextView cartItemProductName,
            @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout editContainer,
            @NonNull SwipeRevealLayout swipeLayout,
            @NonNull ImageView nameplateVariantImageView, @NonNull ImageView quantityChevron,
            @NonNull LinearLayout quantityContainer, @NonNull TextView quantityText,
            @NonNull FrameLayout removeContainer) {
        this.rootView = rootView;
        this.cartItemDesc = cartItemDesc;
        this.cartItemImageView = cartItemImageView;
        this.cartItemPrice = cartItemPrice;
        this.cartItemProductName = cartItemProductName;
        this.contentContainer = contentContainer;
        this.editContainer = editContainer;
        this.swipeLayout = swipeLayout;
        this.nameplateVariantImageView = nameplateVariantImageView;
        this.quantityChevron = quantityChevron;
        this.quantityContainer = quantityContainer;
        this.quantityText = quantityText;
        this.removeContainer = removeContainer;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching the root; attaching is done by hand
        // below. So attachToParent true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.cart_list_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartListItemBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still set to that lookup's ID, and
        // the code after the block reports that ID. The lookups run in the order shown, so the
        // first absent view is the one reported.
        missingId: {
            id = R.id.cartItemDesc;
            TextView cartItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (cartItemDesc == null) {
                break missingId;
            }

            id = R.id.cartItemImageView;
            ImageView cartItemImageView = ViewBindings.findChildViewById(rootView, id);
            if (cartItemImageView == null) {
                break missingId;
            }

            id = R.id.cartItemPrice;
            TextView cartItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartItemPrice == null) {
                break missingId;
            }

            id = R.id.cartItemProductName;
            TextView cartItemProductName = ViewBindings.findChildViewById(rootView, id);
            if (cartItemProductName == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.editContainer;
            FrameLayout editContainer = ViewBindings.findChildViewById(rootView, id);
            if (editContainer == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only the root's descendants, so the root
            // itself cannot be found by ID and is cast directly. A root that is not a
            // SwipeRevealLayout throws ClassCastException here, before the remaining lookups run.
            SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

            id = R.id.nameplateVariantImageView;
            ImageView nameplateVariantImageView = ViewBindings.findChildViewById(rootView, id);
            if (nameplateVariantImageView == null) {
                break missingId;
            }

            id = R.id.quantityChevron;
            ImageView quantityChevron = ViewBindings.findChildViewById(rootView, id);
            if (quantityChevron == null) {
                break missingId;
            }

            id = R.id.quantityContainer;
            LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (quantityContainer == null) {
                break missingId;
            }

            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.removeContainer;
            FrameLayout removeContainer = ViewBindings.findChildViewById(rootView, id);
            if (removeContainer == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as swipeLayout, which is why the
            // two fields always refer to one object.
            return new CartListItemBinding((SwipeRevealLayout) rootView, cartItemDesc,
                    cartItemImageView, cartItemPrice, cartItemProductName, contentContainer,
                    editContainer, swipeLayout, nameplateVariantImageView, quantityChevron,
                    quantityContainer, quantityText, removeContainer);
        }
        // Example: if cartItemDesc through quantityContainer are all found but quantityText is
        // not, id equals R.id.quantityText here, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
