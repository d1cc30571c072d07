/*
 * Wraps one Mapbox style Source so it can be handed around as a single read-only value; the source
 * is checked for null at construction.
 */
package app.provider;

import com.mapbox.mapboxsdk.style.sources.Source;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SourceHolder {

    @NotNull
    private final Source source;

    public SourceHolder(@NotNull Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @NotNull
    public final Source getSource() {
        return this.source;
    }
}
