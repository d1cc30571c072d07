package ui.adapter;

import java.util.List;

import app.selectsearch.SelectableItem;

/**
 * A SelectionAdapter for lists where several items are picked (up to maxSelection); subclasses
 * make their rows and bind each one's selection state with bindSelection.
 */
public abstract class MultiSelectionAdapter<T extends SelectableItem, TT extends SelectableViewHolder> extends SelectionAdapter<T, TT> {

    public MultiSelectionAdapter(List<? extends T> elements, int maxSelection, int viewType) {
        super(elements, maxSelection, viewType);
    }

    /** Shows the row's selection indicator, or dims it when the limit is reached. */
    public void bindSelection(TT holder, int position) {
        bindSelectionState(holder, position);
    }

    /** Hears which items are picked or dropped. */
    public interface MultiSelectionListener extends SelectionListener {
    }
}
