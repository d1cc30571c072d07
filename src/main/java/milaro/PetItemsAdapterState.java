/*
 * Multi-selection adapter over PetDiseaseModel items that also accepts a disease typed in as free
 * text.
 */
package milaro;

import com.bralator.melmeno.pet.medical_profile.diseases.PetDiseaseModel;

import app.milaro.MultiSelectionCustomValueAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.selectsearch.SelectableItem;

public final class PetItemsAdapterState extends MultiSelectionCustomValueAdapter {

    public PetItemsAdapterState(List<PetDiseaseModel> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public SelectableItem createCustomValue(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // Wraps the typed text in a new PetDiseaseModel with a temporary id from generateTempId, a
        // null second argument and the flags false and true.
        return new PetDiseaseModel(newText, null, generateTempId(), false, true);
    }
}
