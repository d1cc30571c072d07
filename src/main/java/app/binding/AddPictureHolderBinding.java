/*
 * Binds the add_picture_holder layout, whose root is a FrameLayout holding a photo ImageView and a
 * remove-image ImageView. inflate builds the view tree and passes it to bind, which finds both
 * children and wraps them with the root in an immutable holder. If either child is absent, bind
 * throws an exception naming that view, and no holder is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddPictureHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView removeImage;

    private AddPictureHolderBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo,
            @NonNull ImageView removeImage) {
        this.rootView = rootView;
        this.photo = photo;
        this.removeImage = removeImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPictureHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching happens afterwards through addView. So
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.add_picture_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPictureHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing the result. Breaking out of this labelled
        // block therefore leaves id holding the first ID that was not found.
        missingId: {
            id = R.id.addPictureHolderImageViewPhoto;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.addPictureHolderImageViewRemove;
            ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
            if (removeImage == null) {
                break missingId;
            }

            return new AddPictureHolderBinding((FrameLayout) rootView, photo, removeImage);
        }
        // Only reached after a lookup returned null. getResourceName turns the int ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
