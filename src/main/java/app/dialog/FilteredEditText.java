/*
 * An AppCompatEditText that keeps the input filters its attributes set and appends a
 * TextInputFilter after them.
 */
package app.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import java.util.List;

public class FilteredEditText extends androidx.appcompat.widget.AppCompatEditText {
    public FilteredEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Append an extra filter to the existing filters
        InputFilter[] oldFilters = getFilters();
        List newFilters = kotlin.collections.ArraysKt.toMutableList(oldFilters);
        newFilters.add(new TextInputFilter());
        // setFilters replaces the whole set, so copying oldFilters first keeps filters such as an
        // XML maxLength.
        setFilters((InputFilter[]) newFilters.toArray(new InputFilter[0]));
    }
}
