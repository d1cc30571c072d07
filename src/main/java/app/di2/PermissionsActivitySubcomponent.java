package app.di2;

import com.bralator.melmeno.permissions.ui.PermissionsActivity;

public interface PermissionsActivitySubcomponent
        extends ww.b_2<PermissionsActivity> {
    abstract class Factory extends ww.b_2.a_2<PermissionsActivity> {
    }
}
