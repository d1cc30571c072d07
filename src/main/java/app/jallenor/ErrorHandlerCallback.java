/*
 * Adapts an error callback to the Function1 form the transport expects: invoke null-checks the
 * throwable, forwards it to onError and returns Unit.
 */
package app.jallenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorHandlerCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final Function1<Throwable, Unit> onError;

    public void handleError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.onError.invoke(it);
    }

    ErrorHandlerCallback(Function1<? super Throwable, Unit> onError) {
        super(1);
        // Unchecked cast of the wildcard type; the wrapped function only ever receives Throwable
        // values.
        this.onError = (Function1<Throwable, Unit>) onError;
    }

    @Override
    public Unit invoke(Throwable it) {
        this.handleError(it);
        return Unit.INSTANCE;
    }
}
