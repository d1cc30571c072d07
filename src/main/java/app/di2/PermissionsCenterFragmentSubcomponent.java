package app.di2;

import com.bralator.melmeno.permissions.permission_center.PermissionsCenterFragment;

public interface PermissionsCenterFragmentSubcomponent
        extends ww.b_2<PermissionsCenterFragment> {
    abstract class Factory extends ww.b_2.a_2<PermissionsCenterFragment> {
    }
}
