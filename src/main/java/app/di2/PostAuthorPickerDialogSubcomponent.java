/*
 * Declares the Dagger Android injector for PostAuthorPickerDialog, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import dialog.PostAuthorPickerDialog;

public interface PostAuthorPickerDialogSubcomponent
        extends dagger.android.AndroidInjector<PostAuthorPickerDialog> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PostAuthorPickerDialog> {
    }
}
