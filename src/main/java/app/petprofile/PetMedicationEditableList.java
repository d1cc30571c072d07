/*
 * Adapts a list of pet medications for multi-selection and turns typed text into a new
 * PetMedicationModel with a temporary id.
 */
package app.petprofile;

import com.bralator.melmeno.pet.medical_profile.medications.PetMedicationModel;

import app.milaro.MultiSelectionCustomValueAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.selectsearch.SelectableItem;

public final class PetMedicationEditableList extends MultiSelectionCustomValueAdapter {
    public PetMedicationEditableList(List<PetMedicationModel> medications) {
        super(medications);
        // Java requires the super call first, so the list reaches the base class before this null
        // check runs.
        Intrinsics.checkNotNullParameter(medications, "list");
    }

    @Override
    public SelectableItem createCustomValue(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        return new PetMedicationModel(newText, null, generateTempId(), false, true);
    }
}
