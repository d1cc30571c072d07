/*
 * A singleton marker event whose private constructor leaves INSTANCE as its only value.
 */
package com.bralator.melmeno.pet.add_flow;

import androidx.annotation.Keep;

@Keep
public final class UpdateBreedsEvent {
    public static final UpdateBreedsEvent INSTANCE = new UpdateBreedsEvent();

    private UpdateBreedsEvent() {}
}
