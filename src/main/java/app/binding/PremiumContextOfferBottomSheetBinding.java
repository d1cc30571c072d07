/*
 * Binds the premium offer bottom sheet layout, which has thirteen typed members. Eleven are views
 * looked up directly, and two are included sub-layouts bound by OfferOptionBinding and
 * PurchaseSuccessBinding. inflate builds the tree from
 * premium_context_offer_bottom_sheet_fragment, optionally adds it to a parent, and then calls
 * bind, which checks every id in field order and throws NullPointerException naming the first one
 * absent. A failure inside a nested bind propagates unchanged and stops the remaining lookups.
 * getRoot returns the same ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Generated view binding for `premium_context_offer_bottom_sheet_fragment.xml`.
 */
public final class PremiumContextOfferBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Filled from the id appBarLayout; the layout must use that id even though the field is named
     * appBar.
     */
    public final AppBarLayout appBar;

    public final FrameLayout buttonContainer;

    public final Button choosePlanButton;

    /**
     * A FrameLayout separate from choosePlanButton; both are required, so a layout that drops
     * either view fails bind.
     */
    public final FrameLayout choosePlanButtonLoadingView;

    /**
     * Holds an OfferOptionBinding rather than a view; its own root is the view found under
     * contextOfferItem.
     */
    public final OfferOptionBinding contextOfferItem;

    public final TextView desc;

    public final ImageView image;

    /**
     * A RecyclerView distinct from nestedScrollView. Both are looked up by id anywhere below the
     * root, so how they are nested in the layout does not matter to bind.
     */
    public final RecyclerView list;

    public final NestedScrollView nestedScrollView;

    /**
     * Also a nested binding, built by PurchaseSuccessBinding.bind from the view with id
     * purchaseSuccessScreen.
     */
    public final PurchaseSuccessBinding purchaseSuccessScreen;

    public final TextView title;

    public final Toolbar toolbar;

    public final CollapsingToolbarLayout toolbarLayout;

    private PremiumContextOfferBottomSheetBinding(
            ConstraintLayout root,
            AppBarLayout appBar,
            FrameLayout buttonContainer,
            Button choosePlanButton,
            FrameLayout choosePlanButtonLoadingView,
            OfferOptionBinding contextOfferItem,
            TextView desc,
            ImageView image,
            RecyclerView list,
            NestedScrollView nestedScrollView,
            PurchaseSuccessBinding purchaseSuccessScreen,
            TextView title,
            Toolbar toolbar,
            CollapsingToolbarLayout toolbarLayout
    ) {
        this.root = root;
        this.appBar = appBar;
        this.buttonContainer = buttonContainer;
        this.choosePlanButton = choosePlanButton;
        this.choosePlanButtonLoadingView = choosePlanButtonLoadingView;
        this.contextOfferItem = contextOfferItem;
        this.desc = desc;
        this.image = image;
        this.list = list;
        this.nestedScrollView = nestedScrollView;
        this.purchaseSuccessScreen = purchaseSuccessScreen;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * All thirteen ids are required. For example, a layout missing only title gets through the
     * first ten lookups, including both nested binds, and then throws with title's resource name,
     * so toolbar and toolbarLayout are never checked.
     */
    public static PremiumContextOfferBottomSheetBinding bind(View view) {
        int id;
        id = R.id.appBarLayout;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.buttonContainer;
        FrameLayout buttonContainer = ViewBindings.findChildViewById(view, id);
        if (buttonContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.choosePlanButton;
        Button choosePlanButton = ViewBindings.findChildViewById(view, id);
        if (choosePlanButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.choosePlanButtonLoadingView;
        FrameLayout choosePlanButtonLoadingView = ViewBindings.findChildViewById(view, id);
        if (choosePlanButtonLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.contextOfferItem;
        // Found as a plain View and then handed to OfferOptionBinding.bind. The null check here
        // reports the include id itself, while anything missing inside it is reported by that
        // nested bind.
        View contextOfferItemView = ViewBindings.findChildViewById(view, id);
        if (contextOfferItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        OfferOptionBinding contextOfferItem = OfferOptionBinding.bind(contextOfferItemView);
        id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(view, id);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
        if (nestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.purchaseSuccessScreen;
        View purchaseSuccessScreenView = ViewBindings.findChildViewById(view, id);
        if (purchaseSuccessScreenView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        PurchaseSuccessBinding purchaseSuccessScreen = PurchaseSuccessBinding.bind(purchaseSuccessScreenView);
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbarLayout;
        CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast to ConstraintLayout happens only once every lookup has passed, so a wrong root
        // type surfaces as ClassCastException after the child checks.
        return new PremiumContextOfferBottomSheetBinding((ConstraintLayout) view, appBar, buttonContainer, choosePlanButton, choosePlanButtonLoadingView, contextOfferItem, desc, image, list, nestedScrollView, purchaseSuccessScreen, title, toolbar, toolbarLayout);
    }

    public static PremiumContextOfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only provides layout params
        // during inflation, and attaching is left to the step below.
        View view = inflater.inflate(R.layout.premium_context_offer_bottom_sheet_fragment, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws, the inflated view stays added to parent.
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
