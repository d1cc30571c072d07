/*
 * Row holder for one pet color option. The constructor looks up the swatch image, row container,
 * name text and check mark by id, and registers the check mark as the selection view. onDim fades
 * the swatch, while onShow and onReset restore it. The getters give ColorItemViewHolder the views
 * looked up here.
 */
package app.selection2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.ColorItemViewHolder;

public final class PetColorViewHolder extends ColorItemViewHolder {
    private View petColorContainer;
    private ImageView petColorImage;
    private TextView nameText;

    public PetColorViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // findViewById returns null when the inflated layout lacks an id, which is why the fade
        // methods check the swatch for null.
        this.petColorImage = (ImageView) view.findViewById(R.id.petColorHolderImageView);
        this.petColorContainer = view.findViewById(R.id.petColorHolderContainer);
        this.nameText = (TextView) view.findViewById(R.id.colorName);
        setSelectionView(view.findViewById(R.id.checked));
    }

    @Override
    public void onShow() {
        View colorImageView = getColorImageView();
        if (colorImageView != null) {
            colorImageView.setAlpha(1.0f);
        }
    }

    @Override
    public void onDim() {
        View colorImageView = getColorImageView();
        if (colorImageView != null) {
            // 0.3 leaves the swatch visible at 30% opacity; onShow and onReset undo this by
            // setting 1.0.
            colorImageView.setAlpha(0.3f);
        }
    }

    @Override
    public void onReset() {
        View colorImageView = getColorImageView();
        if (colorImageView != null) {
            colorImageView.setAlpha(1.0f);
        }
    }

    @Override
    public ImageView getColorImageView() {
        return this.petColorImage;
    }

    @Override
    public TextView getColorNameView() {
        return this.nameText;
    }

    /**
     * The row container is exposed through the base class's getMapsContainer.
     */
    @Override
    public View getMapsContainer() {
        return this.petColorContainer;
    }
}
