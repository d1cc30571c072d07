/*
 * Dagger.android injector for SetCareTakingAlertsFragment; the nested Base builder must repeat
 * exactly that same type argument.
 */
package app.di2;

import com.bralator.melmeno.manage_notifications.caretaking_alerts.SetCareTakingAlertsFragment;

public interface SetCareTakingAlertsFragmentInjector extends dagger.android.AndroidInjector<SetCareTakingAlertsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SetCareTakingAlertsFragment> {
    }
}
