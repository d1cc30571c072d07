package app.di2;

import exports.CompleteSharePetDocumentsFragment;

/**
 * Targets CompleteSharePetDocumentsFragment; keep the Base type argument identical to the
 * interface's.
 */
public interface CompleteSharePetDocumentsFragmentInjector extends ww.b_2<CompleteSharePetDocumentsFragment> {
    abstract class Base extends ww.b_2.a_2<CompleteSharePetDocumentsFragment> {
    }
}
