/*
 * Assigns a ViewModelProvider.Factory to the activity's viewModelFactory field, writing the field
 * directly with no null check.
 */
package melterel;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity;

public final class MedicalDocumentationFactoryInjector {
    public static final void injectFactory(MedicalDocumentationActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
