/*
 * Holds no data; its type alone is the event, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.bralator.melmeno.ui.home;

import androidx.annotation.Keep;

@Keep()
public final class RefreshBeaconsEvent {
}
