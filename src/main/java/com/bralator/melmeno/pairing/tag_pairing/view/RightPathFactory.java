/*
 * Supplies a new empty Path per invoke; TagView's lazy right path uses INSTANCE, so the path is
 * created once, on first drawing.
 */
package com.bralator.melmeno.pairing.tag_pairing.view;

import android.graphics.Path;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class RightPathFactory extends Lambda<Path> implements Function0<Path> {
    public static final RightPathFactory INSTANCE = new RightPathFactory();

    RightPathFactory() {
        super(0);
    }

    @Override
    public final Path invoke() {
        return new Path();
    }
}
