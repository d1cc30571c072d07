/*
 * Stateless zero-argument callback that does nothing and returns Unit; its shared INSTANCE is the
 * success handler for read receipt sends.
 */
package app.jallenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpCallback INSTANCE;

    public void invokeVoid() {

    }

    @Override
    public Unit invoke() {
        this.invokeVoid();
        return Unit.INSTANCE;
    }

    NoOpCallback() {
        super(0);
    }

    static {
        INSTANCE = new NoOpCallback();
    }
}
