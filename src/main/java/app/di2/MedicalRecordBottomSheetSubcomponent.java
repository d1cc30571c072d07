/*
 * Declares the Dagger Android injector for MedicalRecordBottomSheet, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.viewmodel2.MedicalRecordBottomSheet;

public interface MedicalRecordBottomSheetSubcomponent
        extends dagger.android.AndroidInjector<MedicalRecordBottomSheet> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<MedicalRecordBottomSheet> {
    }
}
