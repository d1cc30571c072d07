/*
 * A callback interface with one method that receives a list of views and two notifications that
 * take no arguments.
 */
package app.callback;

import android.view.View;

import java.util.List;

public interface ViewBatchCallback {
    void onViewsChanged(List<? extends View> list);

    void onFinish();

    void onStart();
}
