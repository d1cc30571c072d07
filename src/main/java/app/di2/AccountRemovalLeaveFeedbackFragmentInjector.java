/*
 * Declares the dagger.android injector for AccountRemovalLeaveFeedbackFragment; its nested Base
 * builder must name the same fragment type.
 */
package app.di2;

import app.accountremoval.feedback.AccountRemovalLeaveFeedbackFragment;

public interface AccountRemovalLeaveFeedbackFragmentInjector extends dagger.android.AndroidInjector<AccountRemovalLeaveFeedbackFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<AccountRemovalLeaveFeedbackFragment> {
    }
}
