/*
 * Builds a new, empty EventLiveData of resource-id view commands on each invoke. The
 * ready-to-register view model wraps the shared INSTANCE in LazyKt.lazy to create its logged-in
 * visibility stream once, on first access.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register;

import app.core.EventLiveData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VisibleCommandsFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
        implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final VisibleCommandsFactory INSTANCE = new VisibleCommandsFactory();

    VisibleCommandsFactory() {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
