/*
 * Callback that receives the list item whose switch the user flipped.
 */
package app.notifications.settings;

import com.bralator.melmeno.manage_notifications.base.SwitchableListItem;

public interface ItemToggleListener {
    void onItemToggled(SwitchableListItem item);
}
