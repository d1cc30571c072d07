/*
 * Stateless singleton function that builds a new SocialHelperImpl on each invocation.
 * BaseSocialFragment passes it to a lazy, so each fragment calls it at most once.
 */
package app.social.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import socialauth.SocialHelperImpl;

final class DefaultSocialHelperInitializer extends Lambda<SocialHelperImpl> implements Function0<SocialHelperImpl> {
    public static final DefaultSocialHelperInitializer INSTANCE = new DefaultSocialHelperInitializer();

    DefaultSocialHelperInitializer() {
        super(0);
    }

    @Override
    public final SocialHelperImpl invoke() {
        return new SocialHelperImpl();
    }
}
