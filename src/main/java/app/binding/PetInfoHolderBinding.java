/*
 * Wraps a pet info row, an avatar image and a name text under a LinearLayout root, and can inflate
 * it from pet_info_holder before binding. Unlike the two children, container needs no lookup
 * because it is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetInfoHolderBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView avatarImage;

    /**
     * This is the same object as root, cast from the view passed to bind rather than found as a
     * child.
     */
    public final LinearLayout container;

    public final TextView nameText;

    private PetInfoHolderBinding(LinearLayout root, ImageView avatarImage,
            LinearLayout container, TextView nameText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.container = container;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PetInfoHolderBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.petInfoHolderAvatarImageView;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A root that is not a LinearLayout therefore
            // fails with ClassCastException after the avatar is found and before the name is
            // checked.
            LinearLayout container = (LinearLayout) view;

            id = R.id.petInfoHolderNameTextView;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            return new PetInfoHolderBinding((LinearLayout) view, avatarImage, container, nameText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PetInfoHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the new root layout params from parent.
        // Attaching, when wanted, happens after inflation, so bind always gets the new root.
        View root = inflater.inflate(R.layout.pet_info_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
