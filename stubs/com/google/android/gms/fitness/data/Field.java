// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here): one value of a data
// point, for com.bralator.melmeno.walk.WalkManagerImpl.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_DISTANCE = new Field("distance");
    private final String name;

    private Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
