package app.di2;

import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity;

/**
 * Binds dagger.android.AndroidInjector to MedicalDocumentationActivity; Base must take the same type argument.
 */
public interface MedicalDocumentationActivityInjector extends dagger.android.AndroidInjector<MedicalDocumentationActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<MedicalDocumentationActivity> {
    }
}
