package app.di2;

import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity;

/**
 * Binds ww.b_2 to MedicalDocumentationActivity; Base must take the same type argument.
 */
public interface MedicalDocumentationActivityInjector extends ww.b_2<MedicalDocumentationActivity> {
    abstract class Base extends ww.b_2.a_2<MedicalDocumentationActivity> {
    }
}
