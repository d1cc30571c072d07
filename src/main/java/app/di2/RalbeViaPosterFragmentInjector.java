package app.di2;

import app.ralbevia.RalbeViaPosterFragment;

/**
 * Binds ww.b_2 to RalbeViaPosterFragment; Base must use the same type argument.
 */
public interface RalbeViaPosterFragmentInjector extends ww.b_2<RalbeViaPosterFragment> {
    abstract class Base extends ww.b_2.a_2<RalbeViaPosterFragment> {
    }
}
