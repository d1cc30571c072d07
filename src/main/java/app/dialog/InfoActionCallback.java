/*
 * Reports an info action as selected or dismissed, passing its extra data.
 */
package app.dialog;

import com.bralator.melmeno.ui.InfoActionExtraData;

public interface InfoActionCallback {
    void onInfoActionSelected(InfoActionExtraData actionExtraData);

    void onInfoActionDismissed(InfoActionExtraData actionExtraData);
}
