// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here): one field's value, for
// com.bralator.melmeno.walk.WalkManagerImpl.
package com.google.android.gms.fitness.data;

public final class Value {
    private final float value;

    public Value(float value) {
        this.value = value;
    }

    public float asFloat() {
        return value;
    }
}
