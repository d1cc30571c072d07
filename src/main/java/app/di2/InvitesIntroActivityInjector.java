package app.di2;

import com.bralator.melmeno.activities.InvitesIntroActivity;

/**
 * Targets InvitesIntroActivity; the Base type argument has to match the interface's.
 */
public interface InvitesIntroActivityInjector extends ww.b_2<InvitesIntroActivity> {
    abstract class Base extends ww.b_2.a_2<InvitesIntroActivity> {
    }
}
