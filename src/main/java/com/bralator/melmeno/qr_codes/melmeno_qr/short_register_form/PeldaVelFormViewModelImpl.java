/*
 * Reuses the registration view model unchanged for the short register form: the constructor passes
 * the application, auth manager and social repository straight to the superclass and adds no
 * behaviour of its own.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.short_register_form;

import app.auth.AuthManager;
import app.social2.SocialRepository;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.login_register.register.RegisterFragmentViewModelImpl;

public final class PeldaVelFormViewModelImpl extends RegisterFragmentViewModelImpl {
    public PeldaVelFormViewModelImpl(MelmenoApplication application, AuthManager authManager, SocialRepository socialRepository) {
        super(application, authManager, socialRepository);
    }
}
