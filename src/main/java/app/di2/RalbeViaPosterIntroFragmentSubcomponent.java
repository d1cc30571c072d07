package app.di2;

import app.ralbevia.RalbeViaPosterIntroFragment;

public interface RalbeViaPosterIntroFragmentSubcomponent
        extends ww.b_2<RalbeViaPosterIntroFragment> {
    abstract class Factory extends ww.b_2.a_2<RalbeViaPosterIntroFragment> {
    }
}
