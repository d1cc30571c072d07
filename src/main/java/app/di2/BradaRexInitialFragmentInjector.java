package app.di2;

import app.bradarex.BradaRexInitialFragment;

/**
 * Targets BradaRexInitialFragment; keep the Base type argument identical to the interface's.
 */
public interface BradaRexInitialFragmentInjector extends dagger.android.AndroidInjector<BradaRexInitialFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<BradaRexInitialFragment> {
    }
}
