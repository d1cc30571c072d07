/*
 * An EditText that changes its font size as the text changes so the text fits the view's width. On
 * each change the size moves by at most 2sp. It shrinks when the text is wider than the view. It
 * grows, up to 24sp, when the text would still fit at the larger size.
 */
package com.bralator.melmeno.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import app.dialog.FilteredEditText;

import kotlin.jvm.internal.Intrinsics;

public final class NameplateDataEditText extends FilteredEditText {
    public NameplateDataEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        float textSize;
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout the width is 0, and nothing is resized.
        if (getWidth() == 0 || text == null) {
            return;
        }
        String string = text.toString();
        if (string == null) {
            return;
        }
        if (getPaint().measureText(string) > getWidth()) {
            // getTextSize is in pixels. Dividing by scaled density gives the value passed to setTextSize,
            // which takes sp. Example: 72px at scaled density 3 is 24, which shrinks to 22.
            textSize = (getTextSize() / getContext().getResources().getDisplayMetrics().scaledDensity) - 2.0f;
            setTextSize(textSize);
        } else {
            textSize = getTextSize() / getContext().getResources().getDisplayMetrics().scaledDensity;
            // A copy of the paint lets the larger size be measured without changing the size the
            // view draws with.
            TextPaint grownPaint = new TextPaint(getPaint());
            grownPaint.setTextSize((textSize + 2.0f) * getContext().getResources().getDisplayMetrics().scaledDensity);
            // Growth stops at 24sp. For example, 22sp can grow to 24sp if the text still fits, but
            // 24sp never grows further.
            if (textSize < 24.0f && grownPaint.measureText(string) <= getWidth()) {
                setTextSize(textSize + 2.0f);
            }
        }
    }
}
