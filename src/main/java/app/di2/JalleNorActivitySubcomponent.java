package app.di2;

import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity;

public interface JalleNorActivitySubcomponent
        extends ww.b_2<JalleNorActivity> {
    abstract class Factory extends ww.b_2.a_2<JalleNorActivity> {
    }
}
