/*
 * Turns a PairingError into the text and button state of the pairing error screen. setError stores
 * the error in a lazily created MutableLiveData. onStart reads it back and, by error kind, pushes
 * title, body, steps-button text and steps-button visibility commands into four EventLiveData
 * sources. The observe methods expose those sources as LiveData. setError must run before onStart
 * for anything to be emitted, because a missing error makes onStart write nothing. Each live-data
 * object is built on first access by one of the initializer singletons.
 */
package com.bralator.melmeno.pairing.error;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import pairing.error.PairingError;
import pairing.error.PairingErrorViewModel;

public final class PairingErrorViewModelImpl extends BaseViewModel implements PairingErrorViewModel {
    private final MelmenoApplication application;
    /**
     * These are lazy holders for the five live-data objects. Each is created on its first getValue
     * by the initializer passed in the constructor.
     */
    private final Lazy errorState$delegate;
    private final Lazy titleSource$delegate;
    private final Lazy bodySource$delegate;
    private final Lazy stepsButtonSource$delegate;
    private final Lazy visibilitySource$delegate;

    @Override
    public void setError(PairingError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.getErrorState().setValue(error);
    }

    @Override
    public void onStart() {
        super.onStart();
        PairingError pairingError = this.getErrorState().getValue();
        // With no stored error, nothing is written, and observers keep whatever they last
        // received.
        if (pairingError != null) {

            // These stay null for any error kind the switch does not list. Such a kind falls to
            // default, and null is then published for title, body and visibility.
            ViewCommand.ShowListCommand title = null;
            ViewCommand.ShowListCommand body = null;
            ViewCommand.ResIdCommand visibility = null;
            ViewCommand.ShowListCommand steps = null;
            switch (pairingError) {
                case UNKNOWN:
                    title = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_OTHER_TITLE);
                    body = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_OTHER_BODY);
                    steps = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_OTHER_STEPS_BUTTON);
                    visibility = new ViewCommand.ResIdCommand(View.VISIBLE);
                    break;

                // This case differs from UNKNOWN only in its body string. The title, steps text
                // and visible button are shared.
                case FIRMWARE_ERROR:
                    title = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_OTHER_TITLE);
                    body = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_FIRMWARE_BODY);
                    steps = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_OTHER_STEPS_BUTTON);
                    visibility = new ViewCommand.ResIdCommand(View.VISIBLE);
                    break;

                // Lost connection has no steps text. The button is hidden instead.
                case CONNECTION_LOST:
                    title = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_NO_NETWORK_TITLE);
                    body = new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_NO_NETWORK_BODY);
                    // steps stays null here, so the button-text source is left untouched below.
                    visibility = new ViewCommand.ResIdCommand(View.GONE);
                    break;

                default:
                    break;
            }
            // Title, body and visibility are written even when null, as they are for an error that
            // reaches default.
            this.getTitleSource().setValue(title);
            this.getBodySource().setValue(body);
            // The steps text is written only when present. For CONNECTION_LOST the source keeps
            // any earlier text while the button is GONE.
            if (steps != null)
                this.getStepsButtonSource().setValue(steps);

            this.getVisibilitySource().setValue(visibility);
        }
    }

    private EventLiveData<ViewCommand.ResIdCommand> getVisibilitySource() {
        // The unchecked cast holds because this delegate is built from
        // VisibilityLiveDataInitializer, which returns EventLiveData of ResIdCommand.
        return (EventLiveData) this.visibilitySource$delegate.getValue();
    }

    private MutableLiveData<PairingError> getErrorState() {
        return (MutableLiveData<PairingError>) this.errorState$delegate.getValue();
    }

    private EventLiveData<ViewCommand.ShowListCommand> getStepsButtonSource() {
        return (EventLiveData) this.stepsButtonSource$delegate.getValue();
    }

    private EventLiveData<ViewCommand.ShowListCommand> getBodySource() {
        return (EventLiveData) this.bodySource$delegate.getValue();
    }

    private EventLiveData<ViewCommand.ShowListCommand> getTitleSource() {
        return (EventLiveData) this.titleSource$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeTitle() {
        return this.getTitleSource();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeBody() {
        return this.getBodySource();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeStepsButtonVisibility() {
        return this.getVisibilitySource();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeStepsButtonText() {
        return this.getStepsButtonSource();
    }

    public PairingErrorViewModelImpl(MelmenoApplication melmenoApplication) {

        Intrinsics.checkNotNullParameter(melmenoApplication, "melmenoApplication");

        // Only the delegates are set up here. No live-data object exists until a getter first
        // runs.
        this.application = melmenoApplication;
        this.errorState$delegate = LazyKt.lazy(ErrorStateInitializer.INSTANCE);
        this.titleSource$delegate = LazyKt.lazy(TitleTextInitializer.INSTANCE);
        this.bodySource$delegate = LazyKt.lazy(BodyTextInitializer.INSTANCE);
        this.stepsButtonSource$delegate = LazyKt.lazy(StepsButtonInitializer.INSTANCE);
        this.visibilitySource$delegate = LazyKt.lazy(VisibilityLiveDataInitializer.INSTANCE);
    }
}
