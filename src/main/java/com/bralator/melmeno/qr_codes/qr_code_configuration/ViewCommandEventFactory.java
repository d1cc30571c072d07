/*
 * Creates an empty EventLiveData of list-title view commands on each invoke. The configuration
 * view model wraps the shared INSTANCE in LazyKt.lazy, so finishScreen and shareQrCode post to the
 * same stream that observeCommands returns.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import app.core.EventLiveData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewCommandEventFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final ViewCommandEventFactory INSTANCE = new ViewCommandEventFactory();

    ViewCommandEventFactory() {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
