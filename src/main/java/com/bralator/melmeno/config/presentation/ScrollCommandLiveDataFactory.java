/*
 * Stateless singleton that returns a new EventLiveData of ResIdCommand on each invoke;
 * ChangeLogViewModelImpl lazily creates its scroll command stream with it.
 */
package com.bralator.melmeno.config.presentation;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScrollCommandLiveDataFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
        implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final ScrollCommandLiveDataFactory INSTANCE = new ScrollCommandLiveDataFactory();

    ScrollCommandLiveDataFactory() {
        // Zero is the arity for Kotlin's Lambda, as Function0 takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
