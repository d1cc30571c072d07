/*
 * Invoking this object creates a new, empty string-list-command event stream.
 */
package com.bralator.melmeno.pet_map.map

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.LiveEvent

internal object MapTapCommandsFactory : () -> LiveEvent<ViewCommand.ShowStringListCommand> by ::LiveEvent
