/*
 * Holds no fields, so only its type carries meaning; @Keep preserves it.
 */
package com.bralator.melmeno.invites.events;

import androidx.annotation.Keep;

 @Keep
 public final class RefreshInvitesEvent {
 }
