package com.bralator.melmeno.missing_pet.thank_you;

import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton. Each invoke builds a new empty channel, so sharing INSTANCE shares no
 * state.
 */
final class ToastChannelFactory extends Lambda<EventLiveData<TextCommand>> implements Function0<EventLiveData<TextCommand>> {
    public static final ToastChannelFactory INSTANCE = new ToastChannelFactory();


    ToastChannelFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<TextCommand> invoke() {
        return new EventLiveData<>();
    }
}
