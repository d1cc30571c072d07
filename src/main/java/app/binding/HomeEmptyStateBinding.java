/*
 * Binds a small layout with a button and an image to typed fields. bind looks up the two IDs in
 * order and throws a NullPointerException naming whichever is found missing first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class HomeEmptyStateBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button addFirstPetButton;

    public final ImageView image;

    private HomeEmptyStateBinding(ConstraintLayout root, Button addFirstPetButton,
            ImageView image) {
        this.root = root;
        this.addFirstPetButton = addFirstPetButton;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This takes a view already built from the layout. The root is cast to ConstraintLayout only
     * after both children are found, so a root of another type then fails with ClassCastException.
     */
    public static HomeEmptyStateBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.homeAddFirstPet;
            Button addFirstPetButton = ViewBindings.findChildViewById(view, id);
            if (addFirstPetButton == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            return new HomeEmptyStateBinding((ConstraintLayout) view, addFirstPetButton, image);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
