/*
 * Compound view showing a count between a minus and a plus button, with the count held in the view
 * itself. Click handlers step the count by one within the range, update the shown number, swap
 * each button icon between active and inactive, and report every change through the optional
 * callback together with the current mode. setInitValue sets the count and icons without
 * reporting; the constructor calls it with 1 after wiring the clicks.
 */
package com.bralator.melmeno.shop.single_item_buy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CounterViewBinding;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

import ui.calendar.CounterMode;
import ui.calendar.CounterViewCallback;

public final class CounterView extends ConstraintLayout {
    private CounterViewBinding binding;
    private CounterViewCallback counterViewCallback;
    /**
     * Sent with every count change; it starts as DEFAULT and nothing in this class changes it.
     */
    private CounterMode counterMode = CounterMode.DEFAULT;
    private int count = 1;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        CounterViewBinding inflated = CounterViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        bindClickListeners();
        // Runs after the listeners are bound, so the view starts showing 1 with minus inactive and
        // plus active.
        setInitValue(this.count);
    }

    private final void bindClickListeners() {
        final CounterViewBinding counterViewBinding = this.binding;
        // Each handler gets the view and its binding passed in explicitly and reads the current
        // count at click time.
        counterViewBinding.minusIcon.setOnClickListener(view -> onMinusClicked(this, counterViewBinding, view));
        counterViewBinding.plusIcon.setOnClickListener(view -> onPlusClicked(this, counterViewBinding, view));
    }

    private static final void onMinusClicked(CounterView this$0, CounterViewBinding this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // Stepping down from 9 re-enables plus before the decrement, since 8 can be raised again.
        if (this$0.count == 9) {
            this_with.plusIcon.setImageResource(R.drawable.ic_counter_plus);
        }
        int i = this$0.count;
        // At 1 nothing changes and the callback is not called; otherwise, for example, 2 becomes 1
        // and the callback receives 1.
        if (i > 1) {
            int newCount = i - 1;
            this$0.count = newCount;
            this_with.counterValue.setText(String.valueOf(newCount));
            CounterViewCallback callback = this$0.counterViewCallback;
            if (callback != null) {
                callback.onCountChanged(this$0.count, this$0.counterMode);
            }
        }
        // The minus icon is refreshed after the step: inactive at 1, active above 1.
        if (this$0.count == 1) {
            this_with.minusIcon.setImageResource(R.drawable.ic_counter_minus_inactive);
        }
        if (this$0.count > 1) {
            this_with.minusIcon.setImageResource(R.drawable.ic_counter_minus_active);
        }
    }

    private static final void onPlusClicked(CounterView this$0, CounterViewBinding this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // Stepping up from 1 makes minus active, since 2 can be lowered again.
        if (this$0.count == 1) {
            this_with.minusIcon.setImageResource(R.drawable.ic_counter_minus_active);
        }
        // At 9 the click does nothing apart from the icon refresh below; for example, 8 becomes 9,
        // the callback receives 9 and plus turns inactive.
        if (this$0.count != 9) {
            int i = this$0.count + 1;
            this$0.count = i;
            this_with.counterValue.setText(String.valueOf(i));
            CounterViewCallback callback = this$0.counterViewCallback;
            if (callback != null) {
                callback.onCountChanged(this$0.count, this$0.counterMode);
            }
        }
        this_with.plusIcon.setImageResource(this$0.count == 9 ? R.drawable.ic_counter_plus_inactive : R.drawable.ic_counter_plus);
    }

    /**
     * Until this is called, count changes update only the view.
     */
    public final void setCounterViewCallback(CounterViewCallback counterViewCallback) {
        Intrinsics.checkNotNullParameter(counterViewCallback, "counterViewCallback");
        this.counterViewCallback = counterViewCallback;
    }

    // The counter runs from 1 to 9; the button icons show which steps are still possible.
    public final void setInitValue(int initValue) {
        // Sets the text and icons but never calls the callback. Values from 2 to 8 make both
        // buttons active; 1 and 9 disable one side; any other value updates the text and leaves
        // the icons as they were.
        this.count = initValue;
        this.binding.counterValue.setText(String.valueOf(initValue));
        int value = this.count;
        if (value < 2 || value >= 9) {
            if (value == 1) {
                CounterViewBinding counterViewBinding = this.binding;
                counterViewBinding.minusIcon.setImageResource(R.drawable.ic_counter_minus_inactive);
                counterViewBinding.plusIcon.setImageResource(R.drawable.ic_counter_plus);
            }
            if (this.count == 9) {
                CounterViewBinding counterViewBinding = this.binding;
                counterViewBinding.plusIcon.setImageResource(R.drawable.ic_counter_plus_inactive);
                counterViewBinding.minusIcon.setImageResource(R.drawable.ic_counter_minus_active);
                return;
            }
            return;
        }
        CounterViewBinding counterViewBinding = this.binding;
        counterViewBinding.minusIcon.setImageResource(R.drawable.ic_counter_minus_active);
        counterViewBinding.plusIcon.setImageResource(R.drawable.ic_counter_plus);
    }
}
