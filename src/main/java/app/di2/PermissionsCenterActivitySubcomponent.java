package app.di2;

import com.bralator.melmeno.permissions.permission_center.PermissionsCenterActivity;

public interface PermissionsCenterActivitySubcomponent
        extends ww.b_2<PermissionsCenterActivity> {
    abstract class Factory extends ww.b_2.a_2<PermissionsCenterActivity> {
    }
}
