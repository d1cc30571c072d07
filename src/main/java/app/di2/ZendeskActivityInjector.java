package app.di2;

import com.bralator.melmeno.zendesk.ui.ZendeskActivity;

/**
 * Binds ww.b_2 to ZendeskActivity; Base must use the same type argument.
 */
public interface ZendeskActivityInjector extends ww.b_2<ZendeskActivity> {
    abstract class Base extends ww.b_2.a_2<ZendeskActivity> {
    }
}
