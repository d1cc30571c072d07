/*
 * Drives two opposite visibility signals for the tag-ready-to-register screen from the login
 * state. Each call to onScreenActive reads AuthManager.isLoggedIn and posts View.VISIBLE to one
 * stream and View.GONE to the other. The logged-in view observes the first stream and the
 * logged-out view observes the second. Both streams are created lazily on first access, so
 * observers and posts always reach the same instance.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register;

import android.view.View;
import androidx.lifecycle.LiveData;

import app.auth.AuthManager;
import app.core.EventLiveData;
import app.telvonia.TelvoNiaReadyView;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TelvoNiaReadyToRegisterViewModelImpl extends BaseViewModel implements TelvoNiaReadyView {

    private final AuthManager authManager;

    /**
     * Backs getLoggedInViewVisibility and receives VISIBLE while a user is logged in.
     */
    private final Lazy<EventLiveData<ViewCommand.ResIdCommand>> visibleCommands$delegate = LazyKt.lazy(VisibleCommandsFactory.INSTANCE);

    /**
     * Backs getLoggedOutViewVisibility and receives the opposite value of the visible stream.
     */
    private final Lazy<EventLiveData<ViewCommand.ResIdCommand>> hiddenCommands$delegate = LazyKt.lazy(HiddenCommandsFactory.INSTANCE);

    public TelvoNiaReadyToRegisterViewModelImpl(AuthManager authManager) {
        this.authManager = authManager;
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getVisibleCommands() {
        return this.visibleCommands$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getHiddenCommands() {
        return this.hiddenCommands$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getLoggedInViewVisibility() {
        return getVisibleCommands();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getLoggedOutViewVisibility() {
        return getHiddenCommands();
    }

    @Override
    public void onScreenActive() {
        // Example: when logged out, the logged-in view receives GONE and the logged-out view
        // receives VISIBLE. postValue hands each value to observers on the main thread.
        super.onViewReady();
        // the two views swap depending on login state
        getVisibleCommands().postValue(new ViewCommand.ResIdCommand(authManager.isLoggedIn() ? View.VISIBLE : View.GONE));
        getHiddenCommands().postValue(new ViewCommand.ResIdCommand(authManager.isLoggedIn() ? View.GONE : View.VISIBLE));
    }
}
