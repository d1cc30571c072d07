/*
 * Shared function object that turns a root View into a UserListBinding by calling
 * UserListBinding.bind; UserListFragment passes it to autoClearedBinding.
 */
package app.userlist;

import app.binding.UserListBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class UserListBinder extends Lambda<UserListBinding> implements Function1<View, UserListBinding> {
    public static final UserListBinder instance = new UserListBinder();

    UserListBinder() {
        super(1);
    }

    @Override
    public final UserListBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UserListBinding.bind(p0);
    }
}
