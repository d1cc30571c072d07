/*
 * ArrayAdapter base that keeps an unfiltered copy of its items next to the list the adapter shows,
 * so filtering can always start from the full set. Each mutator updates both lists, and each
 * change to the copy happens while holding its lock. The prefix filter copies the full list, keeps
 * the items whose display text starts with the query, ignoring case, and replaces only the shown
 * list with the result. Subclasses change what is matched by overriding getDisplayText.
 */
package app.avatar;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import avatar.AvatarItem;

public abstract class FilterableAdapter<T> extends ArrayAdapter<T> {
    // Unfiltered copy of all items, used as the source for filtering
    private final List<T> items = new ArrayList<>();
    /**
     * The filter is created on first request and reused after that.
     */
    private Filter filter;

    public FilterableAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    /**
     * Both lists must change together. Otherwise an item added here would disappear after the next
     * filter pass, because the pass rebuilds the shown list from the copy.
     */
    @Override
    public void add(T object) {
        super.add(object);
        synchronized (items) {
            items.add(object);
        }
    }

    /**
     * SafeVarargs requires this generic varargs method to be final.
     */
    @Override
    @SafeVarargs
    public final void addAll(T... items) {
        super.addAll(items);
        synchronized (this.items) {
            Collections.addAll(this.items, items);
        }
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        super.addAll(collection);
        synchronized (items) {
            items.addAll(collection);
        }
    }

    @Override
    public void clear() {
        super.clear();
        synchronized (items) {
            items.clear();
        }
    }

    /**
     * AvatarItem values match on their description, and every other type matches on toString.
     */
    public CharSequence getDisplayText(T item) {
        if (item instanceof AvatarItem) {
            return ((AvatarItem)item).getDescription();
        }
        return item.toString();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PrefixFilter();
        }
        return filter;
    }

    @Override
    public void remove(T object) {
        super.remove(object);
        synchronized (items) {
            items.remove(object);
        }
    }

    private class PrefixFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            final FilterResults results = new FilterResults();
            final List<T> snapshot;
            // Filtering runs off the main thread. Copying under the lock lets the loop run while
            // add or remove calls hold the lock.
            synchronized (items) {
                snapshot = new ArrayList<>(items);
            }
            // A null or empty prefix yields every item, so the full list is shown again.
            if (TextUtils.isEmpty(prefix)) {
                results.values = snapshot;
                results.count = snapshot.size();
                return results;
            }
            final List<T> filteredItems = new ArrayList<>();
            for (T item : snapshot) {
                // The display text and the prefix are both lower-cased with the default locale.
                // For example, the text "Bob" matches the prefix "bO".
                if (convertResultToString(item).toString().toLowerCase(Locale.getDefault()).startsWith(
                        prefix.toString().toLowerCase(Locale.getDefault()))) {
                    filteredItems.add(item);
                }
            }
            results.values = filteredItems;
            results.count = filteredItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            final Object values = results.values;
            // Any result that is not a List leaves the shown rows unchanged.
            if (!(values instanceof List)) {
                return;
            }
            @SuppressWarnings("unchecked")
            final List<T> filteredItems = (List<T>)values;
            // When nothing matches, the shown list becomes empty.
            // The super calls change only the shown list. The overrides would also rewrite the
            // full copy.
            FilterableAdapter.super.clear();
            for (T item : filteredItems) {
                FilterableAdapter.super.add(item);
            }
            // The shown list was changed through the super calls, so the view is told about it
            // here.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            @SuppressWarnings("unchecked")
            final T item = (T)resultValue;
            // The item's display text is what the prefix is compared against.
            return getDisplayText(item);
        }
    }
}
