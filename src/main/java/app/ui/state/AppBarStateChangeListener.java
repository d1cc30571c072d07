/*
 * Turns AppBarLayout offset callbacks into three ViewState values and reports only changes to a
 * subclass. An offset of zero maps to Loading, an offset whose magnitude reaches the total scroll
 * range maps to Idle, and anything in between maps to Failed. The state starts as Failed, so a
 * first partial offset fires no callback, while a first offset of zero does.
 */
package app.ui.state;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private ViewState currentState = ViewState.Failed.instance;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // A null layout is ignored and leaves the current state unchanged.
        if (appBarLayout == null) {
            return;
        }
        // The branch below compares the absolute value because AppBarLayout reports offsets as
        // zero or negative. With a scroll range of 300, an offset of -300 gives Idle and -150
        // gives Failed.
        if (i == 0) {
            if (!Intrinsics.areEqual(currentState, ViewState.Loading.instance)) {
                onStateChanged(appBarLayout, ViewState.Loading.instance);
            }
            currentState = ViewState.Loading.instance;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {

            if (!Intrinsics.areEqual(currentState, ViewState.Idle.instance)) {
                onStateChanged(appBarLayout, ViewState.Idle.instance);
            }
            currentState = ViewState.Idle.instance;

        } else {

            if (!Intrinsics.areEqual(currentState, ViewState.Failed.instance)) {
                onStateChanged(appBarLayout, ViewState.Failed.instance);
            }
            currentState = ViewState.Failed.instance;

        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, ViewState state);
}
