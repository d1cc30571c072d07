/*
 * Invoking this object creates a new, empty signal-strength event stream.
 */
package com.bralator.melmeno.pet_map.map

import app.core.LiveEvent
import app.core.SignalStrength

internal object MapEventsFactory : () -> LiveEvent<SignalStrength> by ::LiveEvent
