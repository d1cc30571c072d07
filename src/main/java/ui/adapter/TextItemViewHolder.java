/*
 * Row holder for a plain text choice. At construction it finds its name, container and check views
 * and registers the check view as the selection indicator. bind picks the display text and tints
 * the container from the item's selected flag. The show, dim and reset hooks change only the
 * name's alpha.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;
import app.selectsearch.SelectableItem;

public class TextItemViewHolder extends SelectableViewHolder {

    private View holderContainer;
    private TextView nameView;

    public TextItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        nameView = view.findViewById(R.id.name);
        holderContainer = view.findViewById(R.id.holderContainer);
        setSelectionView(view.findViewById(R.id.checked));
    }

    public void bind(SelectableItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // A non-null title wins. Otherwise the string resource from getTitleId is used, and when
        // that is also null the COMMON_EMPTY resource fills in, so the text view always gets a
        // resolved string.
        String title = item.getTitle() == null
                ? itemView.getContext().getString(item.getTitleId() != null ? item.getTitleId() : R.string.COMMON_EMPTY)
                : item.getTitle();

        TextView view = getNameView();
        if (view != null)
            view.setText(title);

        View holderContainer = getHolderContainer();
        // The background is set on every bind, in both branches, so a recycled row that was
        // selected does not keep its highlight.
        if (holderContainer != null)
            holderContainer.setBackgroundColor(
                    ContextCompat.getColor(itemView.getContext(),
                            item.getItemSelected() ? R.color.selected_item :
                                    R.color.transparent)
            );
    }

    @Override
    public void onShow() {
        View view = getNameView();
        if (view != null)
            view.setAlpha(1.0f);
    }

    @Override
    public void onDim() {
        View view = getNameView();
        // Uses the same 0.26 alpha as the color rows. The adapter applies it to unselected rows
        // once the selection limit is reached.
        if (view != null)
            view.setAlpha(0.26f);
    }

    @Override
    public void onReset() {
        View view = getNameView();
        if (view != null)
            view.setAlpha(1.0f);
    }

    public View getHolderContainer() {
        return this.holderContainer;
    }

    public TextView getNameView() {
        return this.nameView;
    }
}
