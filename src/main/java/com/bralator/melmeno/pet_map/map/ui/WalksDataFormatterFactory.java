/*
 * Creates a new UnitFormatter on each invoke; PetMapWalkDataView passes the shared INSTANCE to a
 * lazy value, so each view builds its own formatter once.
 */
package com.bralator.melmeno.pet_map.map.ui;

import app.walk.data.UnitFormatter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class WalksDataFormatterFactory extends Lambda<UnitFormatter> implements Function0<UnitFormatter> {

    public static final WalksDataFormatterFactory INSTANCE = new WalksDataFormatterFactory();

    WalksDataFormatterFactory() {
        super(0);
    }

    @Override
    public final UnitFormatter invoke() {
        return new UnitFormatter();
    }
}
