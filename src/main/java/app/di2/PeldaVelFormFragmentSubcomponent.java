package app.di2;

import peldavel.PeldaVelFormFragment;

public interface PeldaVelFormFragmentSubcomponent
        extends ww.b_2<PeldaVelFormFragment> {
    abstract class Factory extends ww.b_2.a_2<PeldaVelFormFragment> {
    }
}
