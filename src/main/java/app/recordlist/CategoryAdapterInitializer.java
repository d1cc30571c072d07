package app.recordlist;

import ry.a_2;

import sy.m_2;

final class CategoryAdapterInitializer extends m_2<CategoryColorAdapter> implements a_2<CategoryColorAdapter> {
    public static final CategoryAdapterInitializer INSTANCE = new CategoryAdapterInitializer();

    CategoryAdapterInitializer() {
        super(0);
    }

    /**
     * Initializes [CategoryColorAdapter] lazily
     *
     * @return new instance of [CategoryColorAdapter]
     */
    @Override
    public final CategoryColorAdapter invoke() {
        // Returns a new adapter on every call, so instances are never shared through this
        // initializer.
        return new CategoryColorAdapter();
    }
}
