/*
 * Shows each CountedItem as a row with its id after a "#" and, when the count is positive, a count
 * text taken from a plurals resource. Rows are reused through an ItemHolder stored in the view's
 * tag, and filtering comes from FilterableAdapter.
 */
package app.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.Ids;
import app.res.MenuIds;
import app.res.TextIds;
import model.CountedItem;

public class ItemCountAdapter<T extends CountedItem> extends FilterableAdapter<T> {
    /**
     * This is a plurals resource id, given to getQuantityString together with each item's count.
     */
    private final int pluralRes;

    public ItemCountAdapter(Context context) {
        this(context, MenuIds.menu);
    }

    public ItemCountAdapter(Context context, int pluralRes) {
        super(context, TextIds.titleText, Ids.idText);
        this.pluralRes = pluralRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(TextIds.titleText, parent, false);
            viewHolder = new ItemHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemHolder)convertView.getTag();
        }
        final CountedItem item = (CountedItem)getItem(position);
        if (item != null) {
            // An id of 42 is shown as "#42".
            viewHolder.idView.setText(String.format("#%s", item.getId()));
            // A count of zero or less hides the count view. The visibility is set on every bind
            // because recycled rows keep the previous value.
            if (item.getCount() > 0) {
                viewHolder.countView.setVisibility(View.VISIBLE);
                final int quantity = item.getCount();
                // The quantity is passed twice: once to pick the plural form and once as the
                // format argument. A count of 3 fills the chosen form with 3.
                viewHolder.countView.setText(getContext().getResources().getQuantityString(pluralRes, quantity, quantity));
            } else {
                viewHolder.countView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static class ItemHolder {
        private final TextView idView;
        private final TextView countView;


        ItemHolder(View rootView) {
            idView = (TextView)rootView.findViewById(Ids.idText);
            countView = (TextView)rootView.findViewById(Ids.countText);
        }
    }
}
