package app.di2;

import com.bralator.melmeno.pairing.tag_pairing.TagPairingFragment;

/**
 * Targets TagPairingFragment; keep the Base type argument identical to the interface's.
 */
public interface TagPairingFragmentInjector extends ww.b_2<TagPairingFragment> {
    abstract class Base extends ww.b_2.a_2<TagPairingFragment> {
    }
}
