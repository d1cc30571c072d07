/*
 * A stateless marker event with one shared instance; @Keep stops shrinking tools from removing or
 * renaming it.
 */
package com.bralator.melmeno.pet.add_flow;

import androidx.annotation.Keep;

@Keep
public final class UpdateBehavioralIssuesEvent {
    public static final UpdateBehavioralIssuesEvent INSTANCE = new UpdateBehavioralIssuesEvent();

    private UpdateBehavioralIssuesEvent() {}
}
