/*
 * Receives the SettingAction of a tapped settings row from its holder.
 */
package settings;

import settingitems.SettingAction;

public interface SettingActionListener {
    void onActionClick(SettingAction action);
}
