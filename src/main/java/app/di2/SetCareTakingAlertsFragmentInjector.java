package app.di2;

import com.bralator.melmeno.manage_notifications.caretaking_alerts.SetCareTakingAlertsFragment;

/**
 * Targets SetCareTakingAlertsFragment; the Base type argument has to match the interface's.
 */
public interface SetCareTakingAlertsFragmentInjector extends ww.b_2<SetCareTakingAlertsFragment> {
    abstract class Base extends ww.b_2.a_2<SetCareTakingAlertsFragment> {
    }
}
