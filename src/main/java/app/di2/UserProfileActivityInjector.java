package app.di2;

import com.bralator.melmeno.social.ui.activity.UserProfileActivity;

/**
 * Binds dagger.android.AndroidInjector to UserProfileActivity; Base must use the same type argument.
 */
public interface UserProfileActivityInjector extends dagger.android.AndroidInjector<UserProfileActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<UserProfileActivity> {
    }
}
