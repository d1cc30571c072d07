/*
 * Each call to invoke builds a new, empty LiveEvent for dismiss-all commands; the single shared
 * INSTANCE serves as a zero-argument Kotlin function.
 */
package com.bralator.melmeno.pairing.wake_up_tag;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the LiveEvent behind the lazily initialised commands of WakeUpTagViewModelImpl
final class CommandChannelFactory extends Lambda<LiveEvent<ViewCommand.DismissAll>> implements Function0<LiveEvent<ViewCommand.DismissAll>> {
    public static final CommandChannelFactory INSTANCE = new CommandChannelFactory();

    CommandChannelFactory() {
        // The 0 passed to Lambda is the function's arity, which matches the no-argument invoke
        // below.
        super(0);
    }

    @Override
    public final LiveEvent<ViewCommand.DismissAll> invoke() {
        // LazyKt.lazy calls this at most once per view model, so each view model gets its own
        // event.
        return new LiveEvent<>();
    }
}
