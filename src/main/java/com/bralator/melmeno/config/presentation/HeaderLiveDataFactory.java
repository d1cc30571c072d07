/*
 * Singleton initializer returning a new EventLiveData of ShowTextCommand on each call;
 * ChangeLogViewModelImpl lazily builds its header stream from INSTANCE.
 */
package com.bralator.melmeno.config.presentation;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HeaderLiveDataFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final HeaderLiveDataFactory INSTANCE = new HeaderLiveDataFactory();

    HeaderLiveDataFactory() {
        // Passes arity zero to Kotlin's Lambda, matching Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
