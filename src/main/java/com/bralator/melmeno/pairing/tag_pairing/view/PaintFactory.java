/*
 * Produces a new default Paint on each invoke; WaveView wraps INSTANCE in a lazy and configures
 * the paint in its constructor.
 */
package com.bralator.melmeno.pairing.tag_pairing.view;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory INSTANCE = new PaintFactory();

    PaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        return new Paint();
    }
}
