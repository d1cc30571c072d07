/*
 * Formats each countdown tick's remaining milliseconds as 0:ss and pushes the text to
 * TagResettingViewModelImpl's timer-text source.
 */
package com.bralator.melmeno.pairing.resetting;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class TimerTickHandler extends Lambda implements Function1 {

    final TagResettingViewModelImpl viewModel;

    public final void onTick(long millisUntilFinished) {
        StringBuilder text = null;

        // toSeconds truncates, so 19 999 ms gives 19 and 999 ms gives 0.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

        // Remaining time is shown as 0:ss
        if (seconds < 10L) {

            text = new StringBuilder("0:0");

        } else {

            text = new StringBuilder("0:");
        }

        text.append(seconds);
        TagResettingViewModelImpl.getTimerTextSourceOf(viewModel)
                .setValue(new ViewCommand.ShowTextCommand(text.toString()));
    }

    TimerTickHandler(TagResettingViewModelImpl viewModel) {
        // The 1 is this lambda's arity, matching Function1.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        // The timer passes the remaining time as a Number, and longValue unboxes it. An argument
        // that is not a Number would throw ClassCastException.
        this.onTick(((Number) value).longValue());
        return Unit.INSTANCE;
    }
}
