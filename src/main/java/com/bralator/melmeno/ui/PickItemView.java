/*
 * A labelled picker row that shows a title and either a placeholder or the chosen value. The
 * placeholder comes from XML or from a default string and also marks "nothing picked":
 * getPickedItem compares the shown text to it and returns null when they are equal. setPickedItem
 * and resetPickedItem switch the value between a picked text style and a disabled one. Clicks
 * reach the PickItemClickListener only while the view is clickable.
 */
package com.bralator.melmeno.ui;

import app.binding.PickItemViewBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attr.AttributeIds;

import com.bralator.melmeno.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

public final class PickItemView extends ConstraintLayout {
    private PickItemClickListener callback;
    private final PickItemViewBinding binding;
    /**
     * Never null once bindText has run, because a missing attribute is replaced with the default
     * string.
     */
    private String placeholder;
    private String title;

    public interface PickItemClickListener {
        void onClick();
    }

    public PickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        PickItemViewBinding inflatedBinding = PickItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        // Attributes are read before bindText, so the default placeholder is used only when the
        // XML gives none.
        readAttributes(context, attrs);
        bindText();
        setupListeners();
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.pickItemView, 0, 0);
        // recycle sits in finally so the TypedArray is released even if reading fails.
        try {
            this.title = styledAttributes.getString(R.styleable.PickItemView_pickItemTitle);
            this.placeholder = styledAttributes.getString(R.styleable.PickItemView_pickItemPlaceholder);
        } finally {
            styledAttributes.recycle();
        }
    }

    private final void bindText() {
        if (this.placeholder == null) {
            this.placeholder = getContext().getString(R.string.ADD_PET_SIZE_DESCRIPTION);
        }
        this.binding.labelText.setText(this.title);
        this.binding.valueText.setText(this.placeholder);
    }

    private final void setupListeners() {
        this.binding.container.setOnClickListener(view -> {
            // Setting the view non-clickable stops clicks from reaching the listener, even though
            // the container still receives them.
            if (isClickable()) {
                PickItemClickListener pickItemClickListener = callback;
                if (pickItemClickListener != null) {
                    pickItemClickListener.onClick();
                }
            }
        });
    }

    public final void setCallbackListener(PickItemClickListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void setPickedItem(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.valueText.setText(text);
        setPickedItemState(PickState.PICKED);
    }

    public final String getPickedItem() {
        // Shown text equal to the placeholder means nothing is picked. So a picked value whose
        // text matches the placeholder also returns null.
        if (!Intrinsics.areEqual(this.binding.valueText.getText(), this.placeholder)) {
            return this.binding.valueText.getText().toString();
        }
        return null;
    }

    public final void resetPickedItem() {
        this.binding.valueText.setText(this.placeholder);
        // Going back to the placeholder also restores the disabled style, so "nothing picked"
        // looks greyed out again.
        setPickedItemState(PickState.DISABLED);
    }

    private final void setPickedItemState(PickState state) {
        TextView textView = this.binding.valueText;
        switch (state) {
            case PICKED:
                textView.setTextAppearance(R.style.Body15SpBlackHighEmphasisRight);
                break;
            case DISABLED:
                textView.setTextAppearance(R.style.Body15SpBlackDisabledRight);
                break;
            default:
                // Reached only if PickState gains a value that this switch does not handle.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Selects the text appearance for the value field: PICKED for a chosen value, DISABLED for the
     * placeholder.
     */
    private enum PickState {
        PICKED,
        DISABLED;

        private static final EnumEntries<PickState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<PickState> getEntries() {
            return $ENTRIES;
        }
    }
}
