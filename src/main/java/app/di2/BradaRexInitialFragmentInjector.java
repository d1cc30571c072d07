package app.di2;

import app.bradarex.BradaRexInitialFragment;

/**
 * Targets BradaRexInitialFragment; keep the Base type argument identical to the interface's.
 */
public interface BradaRexInitialFragmentInjector extends ww.b_2<BradaRexInitialFragment> {
    abstract class Base extends ww.b_2.a_2<BradaRexInitialFragment> {
    }
}
