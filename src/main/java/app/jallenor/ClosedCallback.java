/*
 * Wraps a connection-closed callback as a zero-argument Kotlin function; invoke runs onClosed
 * through invokeVoid and returns Unit.
 */
package app.jallenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClosedCallback extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        this.invokeVoid();
        return Unit.INSTANCE;
    }

    public void invokeVoid() {
        this.onClosed.invoke();
    }

    ClosedCallback(Function0<Unit> onClosed) {
        super(0);
        this.onClosed = onClosed;
    }

    final Function0<Unit> onClosed;
}
