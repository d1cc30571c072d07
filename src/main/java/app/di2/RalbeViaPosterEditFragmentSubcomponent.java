package app.di2;

import app.ralbevia.RalbeViaPosterEditFragment;

public interface RalbeViaPosterEditFragmentSubcomponent
        extends ww.b_2<RalbeViaPosterEditFragment> {
    abstract class Factory extends ww.b_2.a_2<RalbeViaPosterEditFragment> {
    }
}
