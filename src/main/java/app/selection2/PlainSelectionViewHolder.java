/*
 * Text row holder for a plain selection list. The constructor finds the name text, row container
 * and check mark by id, and registers the check mark as the selection view. onDim fades the name
 * to 30% opacity, and onShow and onReset restore full opacity. getHolderContainer and getNameView
 * give the base class the views looked up here.
 */
package app.selection2;

import android.view.View;
import android.widget.TextView;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.TextItemViewHolder;

public final class PlainSelectionViewHolder extends TextItemViewHolder {
    private View holderContainer;
    private TextView nameText;

    public PlainSelectionViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.nameText = (TextView) view.findViewById(R.id.name);
        // Any of these lookups returns null when the layout lacks the id; the fade methods skip a
        // null name view.
        this.holderContainer = view.findViewById(R.id.holderContainer);
        setSelectionView(view.findViewById(R.id.checked));
    }

    @Override
    public void onShow() {
        View nameView = getNameView();
        if (nameView != null) {
            nameView.setAlpha(1.0f);
        }
    }

    @Override
    public void onDim() {
        View nameView = getNameView();
        if (nameView != null) {
            nameView.setAlpha(0.3f);
        }
    }

    @Override
    public void onReset() {
        View nameView = getNameView();
        if (nameView != null) {
            nameView.setAlpha(1.0f);
        }
    }

    @Override
    public View getHolderContainer() {
        return this.holderContainer;
    }

    @Override
    public TextView getNameView() {
        return this.nameText;
    }
}
