/*
 * expanded starts false, so the first click shows the explanation and sets the up chevron whatever
 * the layout first shows. The title and explanation come from the mainText and explanationText XML
 * attributes. A missing attribute leaves that text null.
 */
package com.bralator.melmeno.ui;

import app.binding.ExtendableButtonBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attr.AttributeIds;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Title row that shows or hides an explanation text on each click.
 */
public final class ExtendableButton extends ConstraintLayout {
    private final ExtendableButtonBinding binding;
    /**
     * Tracks whether the explanation is shown. It is flipped only after the views change, so each
     * click reads the state from before that click.
     */
    private boolean expanded;

    public ExtendableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        ExtendableButtonBinding inflatedBinding = ExtendableButtonBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.extendableButton, 0, 0);
        this.binding.mainText.setText(styledAttributes.getString(R.styleable.ExtendableButton_mainText));
        this.binding.explanationText.setText(styledAttributes.getString(R.styleable.ExtendableButton_explanationText));
        styledAttributes.recycle();
        this.binding.buttonContainer.setOnClickListener(view -> {
            if (expanded) {
                binding.explanationText.setVisibility(View.GONE);
                binding.arrowImage.setImageResource(R.drawable.ic_chevron_down);
            } else {
                binding.explanationText.setVisibility(View.VISIBLE);
                binding.arrowImage.setImageResource(R.drawable.ic_chevron_up);
            }
            expanded = !expanded;
        });
    }
}
