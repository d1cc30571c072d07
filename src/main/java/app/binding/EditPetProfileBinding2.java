/*
 * Gives typed access to the views of a long scrolling form: a ScrollView root holding a name
 * field, a photo with a change button, twelve GeneralInfoLabelView rows, two SafetyNumberInput
 * fields, about and special-requirements text areas with their headers and containers, section
 * titles and two guidelines. No inflate method exists, so the layout must be inflated elsewhere
 * and its root handed to bind. bind resolves twenty-eight child ids in one fixed order and stops
 * at the first id with no matching child, throwing a NullPointerException that names it. When all
 * are found it passes them, plus the root itself as contentScroll, to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SafetyNumberInput;
import com.bralator.melmeno.pet.edit_profile.view.GeneralInfoLabelView;

public final class EditPetProfileBinding2 implements ViewBinding {
    /**
     * The root passed to bind after its cast to ScrollView; getRoot() returns it, and
     * contentScroll holds the same object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout aboutContainer;

    /**
     * One of three TextInputEditText fields, with petNameEditText and specialRequirementsEditText;
     * each is found by an id equal to its field name.
     */
    @NonNull
    public final TextInputEditText aboutEditText;

    @NonNull
    public final TextView aboutHeader;

    /**
     * First of twelve GeneralInfoLabelView fields; each is bound from an id spelled like its
     * field, so a missing-view error names the field directly.
     */
    @NonNull
    public final GeneralInfoLabelView activityLabel;

    @NonNull
    public final GeneralInfoLabelView astrologicalSignLabel;

    @NonNull
    public final GeneralInfoLabelView behaviourLabel;

    @NonNull
    public final GeneralInfoLabelView birthdateLabel;

    @NonNull
    public final GeneralInfoLabelView breedLabel;

    @NonNull
    public final Button changePhotoButton;

    @NonNull
    public final GeneralInfoLabelView colorLabel;

    @NonNull
    public final GeneralInfoLabelView diseasesLabel;

    /**
     * A Guideline draws nothing, yet bind still requires it: removing either guideline from the
     * layout makes bind throw even if nothing else changed.
     */
    @NonNull
    public final Guideline editPetGuidelineEnd;

    @NonNull
    public final Guideline editPetGuidelineStart;

    /**
     * Not looked up as a child: bind stores the root view itself here, so contentScroll and
     * getRoot() are always the same object.
     */
    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final GeneralInfoLabelView genderLabel;

    @NonNull
    public final TextView generalInfoSection;

    /**
     * Bound from R.id.licenseNumberInput; microchipNumberInput follows the same pattern with its
     * own id.
     */
    @NonNull
    public final SafetyNumberInput licenseNumberInput;

    @NonNull
    public final TextView milaRoSection;

    @NonNull
    public final GeneralInfoLabelView medicationsLabel;

    @NonNull
    public final SafetyNumberInput microchipNumberInput;

    @NonNull
    public final TextView nameSection;

    @NonNull
    public final TextInputEditText petNameEditText;

    /**
     * Bound from R.id.photo, so a missing-view message names photo rather than photoImage.
     */
    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final GeneralInfoLabelView sizeLabel;

    /**
     * specialRequirementsContainer, its EditText and its header mirror aboutContainer,
     * aboutEditText and aboutHeader; bind requires all six.
     */
    @NonNull
    public final ConstraintLayout specialRequirementsContainer;

    @NonNull
    public final TextInputEditText specialRequirementsEditText;

    @NonNull
    public final TextView specialRequirementsHeader;

    @NonNull
    public final GeneralInfoLabelView stayLabel;

    @NonNull
    public final GeneralInfoLabelView weightLabel;

    /**
     * Private and called only from bind after every lookup succeeded, so each field is non-null.
     * Twelve parameters share the GeneralInfoLabelView type, so swapping two arguments in bind
     * would still compile but wire the wrong view to a field; keep the argument order in bind
     * matched to this list.
     */
    private EditPetProfileBinding2(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout aboutContainer,
            @NonNull TextInputEditText aboutEditText, @NonNull TextView aboutHeader,
            @NonNull GeneralInfoLabelView activityLabel,
            @NonNull GeneralInfoLabelView astrologicalSignLabel,
            @NonNull GeneralInfoLabelView behaviourLabel,
            @NonNull GeneralInfoLabelView birthdateLabel, @NonNull GeneralInfoLabelView breedLabel,
            @NonNull Button changePhotoButton, @NonNull GeneralInfoLabelView colorLabel,
            @NonNull GeneralInfoLabelView diseasesLabel, @NonNull Guideline editPetGuidelineEnd,
            @NonNull Guideline editPetGuidelineStart, @NonNull ScrollView contentScroll,
            @NonNull GeneralInfoLabelView genderLabel, @NonNull TextView generalInfoSection,
            @NonNull SafetyNumberInput licenseNumberInput,
            @NonNull TextView milaRoSection,
            @NonNull GeneralInfoLabelView medicationsLabel,
            @NonNull SafetyNumberInput microchipNumberInput, @NonNull TextView nameSection,
            @NonNull TextInputEditText petNameEditText, @NonNull ImageView photoImage,
            @NonNull GeneralInfoLabelView sizeLabel,
            @NonNull ConstraintLayout specialRequirementsContainer,
            @NonNull TextInputEditText specialRequirementsEditText,
            @NonNull TextView specialRequirementsHeader, @NonNull GeneralInfoLabelView stayLabel,
            @NonNull GeneralInfoLabelView weightLabel) {
        this.rootView = rootView;
        this.aboutContainer = aboutContainer;
        this.aboutEditText = aboutEditText;
        this.aboutHeader = aboutHeader;
        this.activityLabel = activityLabel;
        this.astrologicalSignLabel = astrologicalSignLabel;
        this.behaviourLabel = behaviourLabel;
        this.birthdateLabel = birthdateLabel;
        this.breedLabel = breedLabel;
        this.changePhotoButton = changePhotoButton;
        this.colorLabel = colorLabel;
        this.diseasesLabel = diseasesLabel;
        this.editPetGuidelineEnd = editPetGuidelineEnd;
        this.editPetGuidelineStart = editPetGuidelineStart;
        this.contentScroll = contentScroll;
        this.genderLabel = genderLabel;
        this.generalInfoSection = generalInfoSection;
        this.licenseNumberInput = licenseNumberInput;
        this.milaRoSection = milaRoSection;
        this.medicationsLabel = medicationsLabel;
        this.microchipNumberInput = microchipNumberInput;
        this.nameSection = nameSection;
        this.petNameEditText = petNameEditText;
        this.photoImage = photoImage;
        this.sizeLabel = sizeLabel;
        this.specialRequirementsContainer = specialRequirementsContainer;
        this.specialRequirementsEditText = specialRequirementsEditText;
        this.specialRequirementsHeader = specialRequirementsHeader;
        this.stayLabel = stayLabel;
        this.weightLabel = weightLabel;
    }

    /**
     * Returns the same ScrollView instance that contentScroll holds.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Takes an already-inflated root. It must be a ScrollView, since it is cast both at the
     * contentScroll step and at construction, and each cast throws ClassCastException otherwise.
     */
    @NonNull
    public static EditPetProfileBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            // Lookups run strictly in this order and stop at the first gap, so if both
            // aboutContainer and weightLabel are absent, only aboutContainer is reported.
            id = R.id.aboutContainer;
            ConstraintLayout aboutContainer = ViewBindings.findChildViewById(rootView, id);
            if (aboutContainer == null) {
                break missingId;
            }

            id = R.id.aboutEditText;
            TextInputEditText aboutEditText = ViewBindings.findChildViewById(rootView, id);
            if (aboutEditText == null) {
                break missingId;
            }

            id = R.id.aboutHeader;
            TextView aboutHeader = ViewBindings.findChildViewById(rootView, id);
            if (aboutHeader == null) {
                break missingId;
            }

            id = R.id.activityLabel;
            GeneralInfoLabelView activityLabel = ViewBindings.findChildViewById(rootView, id);
            if (activityLabel == null) {
                break missingId;
            }

            id = R.id.astrologicalSignLabel;
            GeneralInfoLabelView astrologicalSignLabel = ViewBindings.findChildViewById(rootView, id);
            if (astrologicalSignLabel == null) {
                break missingId;
            }

            id = R.id.behaviourLabel;
            GeneralInfoLabelView behaviourLabel = ViewBindings.findChildViewById(rootView, id);
            if (behaviourLabel == null) {
                break missingId;
            }

            id = R.id.birthdateLabel;
            GeneralInfoLabelView birthdateLabel = ViewBindings.findChildViewById(rootView, id);
            if (birthdateLabel == null) {
                break missingId;
            }

            id = R.id.breedLabel;
            GeneralInfoLabelView breedLabel = ViewBindings.findChildViewById(rootView, id);
            if (breedLabel == null) {
                break missingId;
            }

            id = R.id.changePhotoButton;
            Button changePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (changePhotoButton == null) {
                break missingId;
            }

            id = R.id.colorLabel;
            GeneralInfoLabelView colorLabel = ViewBindings.findChildViewById(rootView, id);
            if (colorLabel == null) {
                break missingId;
            }

            id = R.id.diseasesLabel;
            GeneralInfoLabelView diseasesLabel = ViewBindings.findChildViewById(rootView, id);
            if (diseasesLabel == null) {
                break missingId;
            }

            id = R.id.editPetGuidelineEnd;
            Guideline editPetGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (editPetGuidelineEnd == null) {
                break missingId;
            }

            id = R.id.editPetGuidelineStart;
            Guideline editPetGuidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (editPetGuidelineStart == null) {
                break missingId;
            }

            // The root is cast here, after thirteen lookups. A missing earlier child is therefore
            // reported before a wrong root type, and a wrong root type only shows once those
            // thirteen children exist.
            ScrollView contentScroll = (ScrollView) rootView;

            id = R.id.genderLabel;
            GeneralInfoLabelView genderLabel = ViewBindings.findChildViewById(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }

            id = R.id.generalInfoSection;
            TextView generalInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoSection == null) {
                break missingId;
            }

            id = R.id.licenseNumberInput;
            // findChildViewById returns whatever type the variable asks for, so a child with this
            // id that is not a SafetyNumberInput throws ClassCastException on this assignment
            // rather than the missing-view message.
            SafetyNumberInput licenseNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (licenseNumberInput == null) {
                break missingId;
            }

            id = R.id.milaRoSection;
            TextView milaRoSection = ViewBindings.findChildViewById(rootView, id);
            if (milaRoSection == null) {
                break missingId;
            }

            id = R.id.medicationsLabel;
            GeneralInfoLabelView medicationsLabel = ViewBindings.findChildViewById(rootView, id);
            if (medicationsLabel == null) {
                break missingId;
            }

            id = R.id.microchipNumberInput;
            SafetyNumberInput microchipNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (microchipNumberInput == null) {
                break missingId;
            }

            id = R.id.nameSection;
            TextView nameSection = ViewBindings.findChildViewById(rootView, id);
            if (nameSection == null) {
                break missingId;
            }

            id = R.id.petNameEditText;
            TextInputEditText petNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (petNameEditText == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.sizeLabel;
            GeneralInfoLabelView sizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (sizeLabel == null) {
                break missingId;
            }

            id = R.id.specialRequirementsContainer;
            ConstraintLayout specialRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
            if (specialRequirementsContainer == null) {
                break missingId;
            }

            id = R.id.specialRequirementsEditText;
            TextInputEditText specialRequirementsEditText = ViewBindings.findChildViewById(rootView, id);
            if (specialRequirementsEditText == null) {
                break missingId;
            }

            id = R.id.specialRequirementsHeader;
            TextView specialRequirementsHeader = ViewBindings.findChildViewById(rootView, id);
            if (specialRequirementsHeader == null) {
                break missingId;
            }

            id = R.id.stayLabel;
            GeneralInfoLabelView stayLabel = ViewBindings.findChildViewById(rootView, id);
            if (stayLabel == null) {
                break missingId;
            }

            id = R.id.weightLabel;
            GeneralInfoLabelView weightLabel = ViewBindings.findChildViewById(rootView, id);
            if (weightLabel == null) {
                break missingId;
            }

            // The root is cast to ScrollView a second time instead of reusing contentScroll; both
            // expressions yield the same object, which becomes both rootView and contentScroll.
            return new EditPetProfileBinding2((ScrollView) rootView, aboutContainer, aboutEditText,
                    aboutHeader, activityLabel, astrologicalSignLabel, behaviourLabel, birthdateLabel,
                    breedLabel, changePhotoButton, colorLabel, diseasesLabel, editPetGuidelineEnd,
                    editPetGuidelineStart, contentScroll, genderLabel, generalInfoSection,
                    licenseNumberInput, milaRoSection, medicationsLabel, microchipNumberInput,
                    nameSection, petNameEditText, photoImage, sizeLabel, specialRequirementsContainer,
                    specialRequirementsEditText, specialRequirementsHeader, stayLabel, weightLabel);
        }
        // getResourceName turns the numeric id into its package:type/entry form; e.g. with only
        // weightLabel missing, every earlier lookup passes, id is R.id.weightLabel and the message
        // ends in id/weightLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
