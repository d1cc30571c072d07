/*
 * Dagger.android injector for WhatHappenedFragment; the nested Base builder must name that type.
 */
package app.di2;

import app.ralbevia.model.WhatHappenedFragment;

public interface WhatHappenedFragmentInjector extends dagger.android.AndroidInjector<WhatHappenedFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<WhatHappenedFragment> {
    }
}
