/*
 * Supplies the choices for the breed search screen from the breed enums of the selected pet type.
 */
package pet.form.fragment;

import com.bralator.melmeno.models.ChoiceItem;
import com.bralator.melmeno.pet.dto.PetType;

import app.breeds.CatBreed;
import app.breeds.DogBreed;

import app.selectsearch.ItemListLoader;
import app.selectsearch.SelectableItem;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class PetBreedLoader extends ItemListLoader {
    /**
     * Stays null until setPetType is called.
     */
    private PetType petType;

    @Override
    public Object loadItems(Continuation<? super List<? extends SelectableItem>> continuation) {
        List arrayList = new ArrayList();
        // A null or unsupported pet type gives an empty list, not an error. For example, DOG
        // yields one entry per DogBreed constant.
        if (this.petType != null) {
            switch (this.petType) {
                case DOG:
                    for (DogBreed dogBreed : DogBreed.values()) {
                        // The enum constant name becomes the item key, and its string resource
                        // provides the label. Both flags start false.
                        arrayList.add(new ChoiceItem(dogBreed.name(), null, dogBreed.getNameResId(), false, false));
                    }
                    break;
                case CAT:
                    for (CatBreed catBreed : CatBreed.values()) {
                        arrayList.add(new ChoiceItem(catBreed.name(), null, catBreed.getNameResId(), false, false));
                    }
                    break;
                default:
                    break;
            }
        }
        return arrayList;
    }

    public final void setPetType(PetType type) {
        this.petType = type;
    }
}
