/*
 * Base row holder that owns an optional selection indicator, which subclasses set through
 * setSelectionView. It shows and hides the indicator with null-checked calls. onShow, onDim and
 * onReset are empty hooks that subclasses override to restyle the row.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class SelectableViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays null until setSelectionView is called; until then, showing and hiding do nothing.
     */
    private View selectionView;

    public SelectableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void hideSelectionIndicator() {
        View view = this.selectionView;
        if (view != null)
            view.setVisibility(View.GONE);
    }

    public final View getSelectionView() {
        return this.selectionView;
    }

    public void onShow() {}

    public void onDim() {}

    public void onReset() {}

    public final void showSelectionIndicator() {
        View view = this.selectionView;
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public final void setSelectionView(View view) {
        this.selectionView = view;
    }
}
