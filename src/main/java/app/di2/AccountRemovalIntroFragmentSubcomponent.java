package app.di2;

import accountremoval.ui.AccountRemovalIntroFragment;

public interface AccountRemovalIntroFragmentSubcomponent
        extends ww.b_2<AccountRemovalIntroFragment> {
    abstract class Factory extends ww.b_2.a_2<AccountRemovalIntroFragment> {
    }
}
