/*
 * Error callback that discards its throwable after rejecting null and returns Unit;
 * JalleNorClientImpl passes it when sending read receipts.
 */
package app.jallenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorCallback INSTANCE;

    public void ignoreError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    IgnoreErrorCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        this.ignoreError(it);
        return Unit.INSTANCE;
    }

    static {
        // One stateless shared instance serves every caller.
        INSTANCE = new IgnoreErrorCallback();
    }
}
