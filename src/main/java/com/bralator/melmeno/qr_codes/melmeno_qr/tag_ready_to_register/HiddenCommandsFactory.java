/*
 * Builds a new, empty EventLiveData of resource-id view commands each time it is invoked. The
 * ready-to-register view model passes the shared INSTANCE to LazyKt.lazy, so each view model gets
 * one hidden-view stream, created on first access.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register;

import app.core.EventLiveData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HiddenCommandsFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
        implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final HiddenCommandsFactory INSTANCE = new HiddenCommandsFactory();

    HiddenCommandsFactory() {
        // The argument is the lambda's arity, 0, which matches the no-argument invoke of
        // Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
