package app.di2;

import app.userlist.UserListFragment;

public interface UserListSubcomponent
        extends ww.b_2<UserListFragment> {
    abstract class Factory extends ww.b_2.a_2<UserListFragment> {
    }
}
