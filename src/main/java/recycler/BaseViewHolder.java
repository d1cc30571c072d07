package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the list rows: holds the row's binding root (also as rootView), the listener given at
 * creation, and the item and position of the last bind. Subclasses read the listener as listener
 * or clickListener.
 */
public class BaseViewHolder<T, L> extends RecyclerView.ViewHolder {
    protected final L clickListener;
    protected final L listener;
    protected final View rootView;
    protected T item;
    protected int position = RecyclerView.NO_POSITION;

    public BaseViewHolder(ViewBinding binding, L listener) {
        super(binding.getRoot());
        this.listener = listener;
        this.clickListener = listener;
        this.rootView = binding.getRoot();
    }

    public void bind(T item, int position) {
        this.item = item;
        this.position = position;
    }

    public void bindItem(T item, int position) {
        bind(item, position);
    }
}
