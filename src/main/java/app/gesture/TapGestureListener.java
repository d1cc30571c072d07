/*
 * Routes Android GestureDetector tap callbacks to two optional Kotlin function callbacks, one for
 * double taps and one for confirmed single taps, and hands their Boolean results back to the
 * detector.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Function1<? super MotionEvent, Boolean> singleTapListener;
    private final Function1<? super MotionEvent, Boolean> doubleTapListener;

    public TapGestureListener(Function1<? super MotionEvent, Boolean> singleTapListener, Function1<? super MotionEvent, Boolean> doubleTapListener) {
        this.singleTapListener = singleTapListener;
        this.doubleTapListener = doubleTapListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Function1 listener = this.doubleTapListener;
        // With no double-tap callback the method returns false, which tells the detector the event
        // was not consumed.
        return listener != null ? ((Boolean) listener.invoke(event)).booleanValue() : false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Function1 listener = this.singleTapListener;
        // The detector calls onSingleTapConfirmed only after ruling out a second tap, so this
        // callback fires later than a plain tap-up.
        return listener != null ? ((Boolean) listener.invoke(event)).booleanValue() : false;
    }
}
