package app.di2;

import app.ralbevia.model.WhatHappenedFragment;

/**
 * Targets WhatHappenedFragment; the Base type argument has to match the interface's.
 */
public interface WhatHappenedFragmentInjector extends ww.b_2<WhatHappenedFragment> {
    abstract class Base extends ww.b_2.a_2<WhatHappenedFragment> {
    }
}
