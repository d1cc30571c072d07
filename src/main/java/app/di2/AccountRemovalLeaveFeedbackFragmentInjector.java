package app.di2;

import app.accountremoval.feedback.AccountRemovalLeaveFeedbackFragment;

/**
 * Targets AccountRemovalLeaveFeedbackFragment; keep the Base type argument identical to the
 * interface's.
 */
public interface AccountRemovalLeaveFeedbackFragmentInjector extends ww.b_2<AccountRemovalLeaveFeedbackFragment> {
    abstract class Base extends ww.b_2.a_2<AccountRemovalLeaveFeedbackFragment> {
    }
}
