/*
 * Base class for fragment pagers: subclasses supply the number of pages through getPageCount, and
 * getCount forwards to it.
 */
package app.tutorial3;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class PagerAdapterBase extends FragmentStatePagerAdapter {
    public PagerAdapterBase(FragmentManager fragmentManager) {
        // 1: only the current page's fragment is resumed
        super(fragmentManager, 1);
        // This check runs after super, so the superclass constructor receives the manager before
        // it is checked for null.
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    public abstract int getPageCount();

    @Override
    public int getCount() {
        return getPageCount();
    }
}
