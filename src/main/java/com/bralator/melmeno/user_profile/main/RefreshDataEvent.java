package com.bralator.melmeno.user_profile.main;

import androidx.annotation.Keep;

/**
 * EVENT class used to refresh the data of the profile screens
 */
@Keep
public final class RefreshDataEvent {
}
