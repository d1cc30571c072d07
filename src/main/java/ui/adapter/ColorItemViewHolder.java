/*
 * Row holder for a color choice. It looks up its name, image and container views once at
 * construction and registers the check view as the base class's selection indicator. Its show, dim
 * and reset hooks change only the name's alpha.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

public class ColorItemViewHolder extends SelectableViewHolder {
    private ImageView colorImageView;
    private TextView colorNameView;
    private View mapsContainer;

    public ColorItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        colorNameView = view.findViewById(R.id.colorName);
        colorImageView = view.findViewById(R.id.colorImage);
        mapsContainer = view.findViewById(R.id.mapsMainContainer);
        // Registering this view lets the base class show and hide the check mark. Without it, the
        // adapter's toggle sees no visible indicator and treats the row as unselected.
        setSelectionView(view.findViewById(R.id.checked));
    }

    @Override
    public void onShow() {
        View view = getColorNameView();
        if (view != null)
            view.setAlpha(1.0f);
    }

    @Override
    public void onDim() {
        // Dimmed rows drop to 0.26 alpha; onShow and onReset both restore full opacity.
        View view = getColorNameView();
        if (view != null)
            view.setAlpha(0.26f);
    }

    @Override
    public void onReset() {
        View view = getColorNameView();
        if (view != null)
            view.setAlpha(1.0f);
    }

    public ImageView getColorImageView() {
        return this.colorImageView;
    }

    public TextView getColorNameView() {
        return this.colorNameView;
    }

    public View getMapsContainer() {
        return this.mapsContainer;
    }
}
