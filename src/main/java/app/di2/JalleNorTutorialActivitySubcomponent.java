package app.di2;

import com.bralator.melmeno.direct_messaging.presentation.tutorial.JalleNorTutorialActivity;

public interface JalleNorTutorialActivitySubcomponent
        extends ww.b_2<JalleNorTutorialActivity> {
    abstract class Factory extends ww.b_2.a_2<JalleNorTutorialActivity> {
    }
}
