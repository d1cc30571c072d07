package app.di2;

import mg.AccountRemovalConfirmFragment;

public interface AccountRemovalConfirmFragmentSubcomponent
        extends ww.b_2<AccountRemovalConfirmFragment> {
    abstract class Factory extends ww.b_2.a_2<AccountRemovalConfirmFragment> {
    }
}
