/*
 * Singleton zero-argument factory: each invoke constructs and returns a new, empty LiveEvent for
 * FragmentCommand.CommandEvent, one instance per call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.FragmentCommand

internal object FragmentCommandEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<FragmentCommand.CommandEvent>>(0),
	Function0<LiveEvent<FragmentCommand.CommandEvent>> {
	override fun invoke(): LiveEvent<FragmentCommand.CommandEvent> {
		return LiveEvent<FragmentCommand.CommandEvent>()
	}
}
