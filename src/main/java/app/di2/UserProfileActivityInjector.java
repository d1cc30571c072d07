package app.di2;

import com.bralator.melmeno.social.ui.activity.UserProfileActivity;

/**
 * Binds ww.b_2 to UserProfileActivity; Base must use the same type argument.
 */
public interface UserProfileActivityInjector extends ww.b_2<UserProfileActivity> {
    abstract class Base extends ww.b_2.a_2<UserProfileActivity> {
    }
}
