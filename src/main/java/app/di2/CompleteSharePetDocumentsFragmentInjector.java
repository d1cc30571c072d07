/*
 * Dagger.android injector for CompleteSharePetDocumentsFragment; the nested Base builder must
 * repeat that type argument.
 */
package app.di2;

import exports.CompleteSharePetDocumentsFragment;

public interface CompleteSharePetDocumentsFragmentInjector extends dagger.android.AndroidInjector<CompleteSharePetDocumentsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<CompleteSharePetDocumentsFragment> {
    }
}
