/*
 * An AppBarLayout behavior that only swaps in a drag callback which refuses drags. Nested-scroll
 * handling is inherited unchanged.
 */
package com.bralator.melmeno.login_register.ui_helpers;

import com.google.android.material.appbar.AppBarLayout;

public final class NonScrollAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public NonScrollAppBarLayoutBehavior() {
        setDragCallback(new NonDraggableAppBarCallback());
    }
}
