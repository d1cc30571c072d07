/*
 * Invoking this object creates a new, empty walk-route event stream.
 */
package com.bralator.melmeno.pet_map.map

import app.core.LiveEvent
import map.overlay.WalkRoute

internal object MapPoiCommandsFactory : () -> LiveEvent<WalkRoute> by ::LiveEvent
