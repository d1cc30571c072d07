// Stand-in of PageIndicatorView (com.rd, served by no registry) for app.binding.TutorialBinding,
// which only looks the view up: a plain View.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
