/*
 * Dagger.android injector for TagPairingFragment; the nested Base builder must name that type.
 */
package app.di2;

import com.bralator.melmeno.pairing.tag_pairing.TagPairingFragment;

public interface TagPairingFragmentInjector extends dagger.android.AndroidInjector<TagPairingFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<TagPairingFragment> {
    }
}
