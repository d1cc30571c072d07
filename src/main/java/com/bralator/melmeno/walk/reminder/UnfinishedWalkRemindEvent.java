/*
 * Carries the id of the pet whose unfinished walk needs a reminder while the app is in the
 * foreground.
 */
package com.bralator.melmeno.walk.reminder;

import androidx.annotation.Keep;

@Keep
public final class UnfinishedWalkRemindEvent {
    private final String petId;

    public UnfinishedWalkRemindEvent(String petId) {
        this.petId = petId;
    }

    public final String getPetId() {
        return this.petId;
    }
}
