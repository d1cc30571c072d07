package app.di2;

import telronia.TelroNiaFlowThankYouFragment;

/**
 * Targets TelroNiaFlowThankYouFragment; keep the Base type argument identical to the
 * interface's.
 */
public interface TelroNiaFlowThankYouFragmentInjector extends dagger.android.AndroidInjector<TelroNiaFlowThankYouFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<TelroNiaFlowThankYouFragment> {
    }
}
