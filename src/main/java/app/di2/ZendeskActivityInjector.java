package app.di2;

import com.bralator.melmeno.zendesk.ui.ZendeskActivity;

/**
 * Binds dagger.android.AndroidInjector to ZendeskActivity; Base must use the same type argument.
 */
public interface ZendeskActivityInjector extends dagger.android.AndroidInjector<ZendeskActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ZendeskActivity> {
    }
}
