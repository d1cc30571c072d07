// Stand-in of MaterialNumberPicker (com.github.stephenvinouze, served by no registry) for
// app.binding.PetWeightBinding and petweight.PetWeightFragment: the platform NumberPicker, whose
// value, range, labels and change listener the callers use.
package com.github.stephenvinouze.materialnumberpickercore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {
    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
