/*
 * Gives typed access to a suggestion row's root ConstraintLayout and its single TextView. inflate
 * builds the row from R.layout.address_suggestion_list_item_view_holder and passes it to bind.
 * bind casts the root, looks up the text view and throws a NullPointerException naming the ID if
 * it is absent, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddressSuggestionItemBinding implements ViewBinding {
    /**
     * Same object as itemLayout, since bind passes the cast root for both.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Rootansicht dieses Layouts.
     */
    public final ConstraintLayout itemLayout;
    /**
     * Text der angezeigten Adressvorschlaege.
     */
    public final TextView adressSuggestionTextView;

    private AddressSuggestionItemBinding(ConstraintLayout rootLayout, ConstraintLayout itemLayout, TextView adressSuggestionTextView) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.adressSuggestionTextView = adressSuggestionTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static AddressSuggestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so parent
        // may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.address_suggestion_list_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressSuggestionItemBinding bind(View rootView) {
        // The cast runs before the lookup, so a root of another class throws ClassCastException
        // before any missing-view check.
        ConstraintLayout itemLayout = (ConstraintLayout) rootView;
        int id = R.id.adressSuggestionTextView;
        TextView adressSuggestionTextView = ViewBindings.findChildViewById(rootView, id);
        if (adressSuggestionTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AddressSuggestionItemBinding(itemLayout, itemLayout, adressSuggestionTextView);
    }
}
