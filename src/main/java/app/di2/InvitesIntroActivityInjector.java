/*
 * Dagger.android injector for InvitesIntroActivity; the nested Base builder must name that type.
 */
package app.di2;

import com.bralator.melmeno.activities.InvitesIntroActivity;

public interface InvitesIntroActivityInjector extends dagger.android.AndroidInjector<InvitesIntroActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<InvitesIntroActivity> {
    }
}
