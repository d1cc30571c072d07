/*
 * Abstract fragment that gives toolbar clicks empty default handlers and calls initViews after the
 * base onViewCreated, so subclasses set up views once the layout exists.
 */
package app.core2;

import android.os.Bundle;
import android.view.View;

import com.bralator.melmeno.ui.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseToolbarFragment extends BaseActionFragment implements Toolbar.ToolbarCallback {


    public abstract void initViews();

    public BaseToolbarFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onLeftClicked() {
    }

    @Override
    public void onRightClicked() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws on a null view before any setup runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

}
