/*
 * A no-argument function object whose invoke builds a new CategoryColorAdapter each time it is
 * called. RecordViewHolder shares INSTANCE through LazyKt.lazy, so each holder gets its own
 * adapter, created on first use.
 */
package app.recordlist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CategoryAdapterInitializer extends Lambda<CategoryColorAdapter> implements Function0<CategoryColorAdapter> {
    public static final CategoryAdapterInitializer INSTANCE = new CategoryAdapterInitializer();

    CategoryAdapterInitializer() {
        // The 0 is the function's arity, matching Function0.
        super(0);
    }

    /**
     * Initializes [CategoryColorAdapter] lazily
     *
     * @return new instance of [CategoryColorAdapter]
     */
    @Override
    public final CategoryColorAdapter invoke() {
        return new CategoryColorAdapter();
    }
}
