/*
 * Provides a shared zero-argument Kotlin function that does nothing and returns Unit.INSTANCE,
 * usable wherever a no-op Function0 is accepted.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UnitSource extends Lambda implements Function0 {
    public static final UnitSource INSTANCE = new UnitSource();

    UnitSource() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeVoid();
        // The raw Function0 invoke must return an Object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    /**
     * Empty body: calling it has no effect.
     */
    public final void invokeVoid() {
    }
}
