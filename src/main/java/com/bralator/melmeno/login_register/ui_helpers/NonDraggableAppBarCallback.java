/*
 * A drag callback that refuses every drag, so the user cannot expand or collapse the app bar by
 * dragging it.
 */
package com.bralator.melmeno.login_register.ui_helpers;

import com.google.android.material.appbar.AppBarLayout;

public final class NonDraggableAppBarCallback extends AppBarLayout.Behavior.DragCallback {
    NonDraggableAppBarCallback() {
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
