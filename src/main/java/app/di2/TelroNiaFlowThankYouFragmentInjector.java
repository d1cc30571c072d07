package app.di2;

import telronia.TelroNiaFlowThankYouFragment;

/**
 * Targets TelroNiaFlowThankYouFragment; keep the Base type argument identical to the
 * interface's.
 */
public interface TelroNiaFlowThankYouFragmentInjector extends ww.b_2<TelroNiaFlowThankYouFragment> {
    abstract class Base extends ww.b_2.a_2<TelroNiaFlowThankYouFragment> {
    }
}
