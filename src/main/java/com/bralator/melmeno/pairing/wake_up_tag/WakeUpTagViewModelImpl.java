/*
 * On the Android lifecycle, a view model for the wake-up-tag pairing step posts one dismiss-all
 * command one second after onStart. The command goes to a LiveEvent that the view observes through
 * viewCommands. The LiveEvent is created on first use, whichever comes first: the delayed post or
 * an observer's call.
 */
package com.bralator.melmeno.pairing.wake_up_tag;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.beacon.BeaconRepository;
import app.core.LiveEvent;
import app.pairing.WakeUpTagViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WakeUpTagViewModelImpl extends BaseViewModel implements WakeUpTagViewModel {

    private final BeaconRepository repository;

    /**
     * The first getValue runs CommandChannelFactory and caches the result, so later calls return
     * the same event.
     */
    private final Lazy commands$delegate = LazyKt.lazy(CommandChannelFactory.INSTANCE);

    public WakeUpTagViewModelImpl(BeaconRepository repository) {
        this.repository = repository;
    }

    private static final void emitCommand(WakeUpTagViewModelImpl this$0) {
        // postValue hands the value to the main thread, so this works whichever thread the Handler
        // runs on.
        this$0.getCommands().postValue(ViewCommand.DismissAll.INSTANCE);
    }

    @Override
    public void onStart() {
        // Every onStart schedules a new delayed post, so a screen started twice emits two
        // commands.
        super.onStart();
        // Emit the view command after a one-second delay
        new Handler().postDelayed(() -> emitCommand(this), 1000L);
    }

    private final LiveEvent<ViewCommand.DismissAll> getCommands() {
        // The cast is unchecked because the Lazy field is declared raw.
        return (LiveEvent)this.commands$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.DismissAll> viewCommands() {
        // Observers get the same event instance, typed as read-only LiveData.
        return this.getCommands();
    }
}
