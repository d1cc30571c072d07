/*
 * Invoking this object creates a new, empty popup-command event stream.
 */
package com.bralator.melmeno.pet_map.map

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.LiveEvent

internal object MapSearchCommandsFactory : () -> LiveEvent<ViewCommand.ShowPopupCommand> by ::LiveEvent
