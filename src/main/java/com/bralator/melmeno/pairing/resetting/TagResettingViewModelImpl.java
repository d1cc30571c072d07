/*
 * Runs the 20-second countdown on the tag resetting screen. onStart posts a delayed start of a
 * lazily built TickCountDownTimer. TimerTickHandler receives its ticks and writes the remaining
 * time to the timer-text source. TimerFinishedHandler receives its finish and hides the spinner,
 * resets the text and shows the banner. Three EventLiveData sources carry these commands to the
 * view through the observe methods, and static getters let the two handler classes reach the
 * private sources. onCleared drops pending start posts and cancels the timer.
 */
package com.bralator.melmeno.pairing.resetting;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.core.EventLiveData;

import app.bradarex.TagResettingView;
import app.bradarex.TickCountDownTimer;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TagResettingViewModelImpl extends BaseViewModel implements TagResettingView {
    private final MelmenoApplication application;
    private final Lazy countdown$delegate;
    private final Lazy timerTextSource$delegate;
    private final Lazy spinnerVisibilitySource$delegate;
    private final Lazy visibilitySource$delegate;
    /**
     * This is created on the first onStart and reused after that. It is null until then, hence the
     * check in onCleared.
     */
    private Handler startHandler;

    /**
     * This is the target of the delayed Runnable. It starts the timer that getCountdown builds on
     * first use.
     */
    private static final void startCountdown(TagResettingViewModelImpl viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getCountdown().start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (this.startHandler != null) {
            // Passing null removes every pending post, so a countdown start still waiting out its
            // 1.5 s will not run after clearing.
            this.startHandler.removeCallbacksAndMessages(null);
        }
        // getCountdown builds the timer if it was never built, so this line always reaches a timer
        // instance before calling cancel.
        this.getCountdown().cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        final TagResettingViewModelImpl viewModel = this;
        // The countdown starts 1.5 seconds after the screen is shown
        if (this.startHandler == null) {
            // A Handler made without a Looper binds to the calling thread's Looper, so onStart
            // must run on a thread that has one, such as the main thread.
            this.startHandler = new Handler();
        }
        // Each onStart adds a new post without removing earlier ones. Every call therefore
        // schedules its own start of the same timer 1 500 ms later.
        this.startHandler.postDelayed((Runnable) (new Runnable() {
            public final void run() {
                TagResettingViewModelImpl.startCountdown(viewModel);
            }
        }), 1500L);
    }

    private EventLiveData<ViewCommand.ResIdCommand> getVisibilitySource() {
        return (EventLiveData) this.visibilitySource$delegate.getValue();
    }

    private EventLiveData<ViewCommand.ShowTextCommand> getTimerTextSource() {
        return (EventLiveData) this.timerTextSource$delegate.getValue();
    }

    private EventLiveData<ViewCommand.ResIdCommand> getSpinnerSource() {
        return (EventLiveData) this.spinnerVisibilitySource$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> observeTimerText() {
        return this.getTimerTextSource();
    }

    public final TickCountDownTimer getCountdown() {
        // The first call builds the timer and both handlers through the lazy delegate. Later calls
        // return that same timer.
        return (TickCountDownTimer) this.countdown$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeTimerVisibility() {
        // Returns the spinner source, which TimerFinishedHandler sets to GONE when the countdown
        // ends.
        return this.getSpinnerSource();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeBannerVisibility() {
        // Returns the visibility source, which TimerFinishedHandler sets to VISIBLE when the
        // countdown ends.
        return this.getVisibilitySource();
    }

    public TagResettingViewModelImpl(MelmenoApplication melmenoApplication) {

        Intrinsics.checkNotNullParameter(melmenoApplication, "melmenoApplication");

        this.application = melmenoApplication;
        // The timer gets 20 000 ms in total and a 1 000 ms step. Both handlers keep this view
        // model so they can write its sources.
        this.countdown$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final TickCountDownTimer invoke() {
                return new TickCountDownTimer(TimeUnit.SECONDS.toMillis(20L), TimeUnit.SECONDS.toMillis(1L),
                        (Function1) (new TimerTickHandler(TagResettingViewModelImpl.this)),
                        (Function0) (new TimerFinishedHandler(TagResettingViewModelImpl.this)));
            }
        });
        this.timerTextSource$delegate = LazyKt.lazy(TimerTextInitializer.INSTANCE);
        this.spinnerVisibilitySource$delegate = LazyKt.lazy(SpinnerVisibilityInitializer.INSTANCE);
        this.visibilitySource$delegate = LazyKt.lazy(ResetVisibilityInitializer.INSTANCE);
    }

    /**
     * These static bridges give TimerTickHandler and TimerFinishedHandler access to the private
     * source getters.
     */
    public static final EventLiveData getVisibilitySourceOf(TagResettingViewModelImpl $this) {
        return $this.getVisibilitySource();
    }

    public static final EventLiveData getTimerTextSourceOf(TagResettingViewModelImpl $this) {
        return $this.getTimerTextSource();
    }

    public static final EventLiveData getSpinnerSourceOf(TagResettingViewModelImpl $this) {
        return $this.getSpinnerSource();
    }
}
