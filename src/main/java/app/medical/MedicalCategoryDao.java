/*
 * Reads and writes medical record categories as lists and varargs.
 */
package app.medical;

import java.util.List;

import medical.category.MedicalRecordCategory;

public interface MedicalCategoryDao {
    List<MedicalRecordCategory> getAll();

    void insert(MedicalRecordCategory... categories);
}
