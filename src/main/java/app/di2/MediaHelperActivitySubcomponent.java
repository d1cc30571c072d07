package app.di2;

import com.bralator.common.util.media.MediaHelperActivity;

public interface MediaHelperActivitySubcomponent
        extends ww.b_2<MediaHelperActivity> {
    abstract class Factory extends ww.b_2.a_2<MediaHelperActivity> {
    }
}
