/*
 * Adapts Android's CountDownTimer to Kotlin function callbacks: every tick forwards the remaining
 * milliseconds to one function, and the end of the countdown calls the other.
 */
package app.bradarex;

import android.os.CountDownTimer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TickCountDownTimer extends CountDownTimer {
    private final Function1<Long,Unit> onTick;
    private final Function0<Unit> onFinished;

    public TickCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long,Unit> tick, Function0<Unit> onFinished) {
        super(millisInFuture, countDownInterval);
        // Intrinsics throws here if either callback is null, so both fields are non-null for the
        // timer's whole life.
        Intrinsics.checkNotNullParameter(tick, "tick");
        Intrinsics.checkNotNullParameter(onFinished, "onFinished");
        // The cast narrows the wildcard type so that onTick can be invoked with a Long argument.
        this.onTick = (Function1<Long,Unit>) tick;
        this.onFinished = onFinished;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.onFinished.invoke();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        this.onTick.invoke(Long.valueOf(millisUntilFinished));
    }
}
