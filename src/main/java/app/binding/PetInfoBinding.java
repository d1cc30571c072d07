/*
 * Wraps an inflated pet-details layout whose root is a NestedScrollView and exposes its child
 * views as typed final fields, so callers reach them without repeated lookups. The static bind
 * method is the only way to get an instance. It looks up each required child by resource id in a
 * fixed order, fails fast with a NullPointerException naming the first id that is absent, and
 * wraps two nested sub-layouts in their own binding objects. It then passes everything to the
 * private constructor. getRoot hands back the scroll view so it can be attached to a screen, and
 * no reference changes after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

/**
 * Implements ViewBinding so generic code can treat it like any other binding and call getRoot.
 * Every field is final and set once, so a binding belongs to one inflated view tree; if the layout
 * is inflated again, a new binding must be made with bind.
 */
public final class PetInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very view passed to bind, cast
     * rather than looked up, so it is never one of the children searched for.
     */
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    public final FrameLayout aboutContainer;
    @NonNull
    public final ConstraintLayout aboutSectionContainer;
    @NonNull
    public final TextView aboutTextView;
    @NonNull
    public final ConstraintLayout activitySection;
    @NonNull
    public final TextView activityValue;
    @NonNull
    public final FrameLayout addGuardiansImageView;
    /**
     * Holds a MedicalInfoBinding rather than a view. bind finds the child under
     * R.id.addMedicalInfoBanner and hands it to MedicalInfoBinding.bind, so that sub-layout's
     * inner views are reached through this object.
     */
    @NonNull
    public final MedicalInfoBinding addMedicalInfoBanner;
    @NonNull
    public final Button addMoreDetailsButton;
    @NonNull
    public final ConstraintLayout addMoreDetailsContainer;
    @NonNull
    public final TextView addMoreDetailsHeader;
    @NonNull
    public final TextView addParentsButtonTextView;
    @NonNull
    public final FrameLayout addParentsImageView;
    @NonNull
    public final ConstraintLayout astrologicalSignSection;
    @NonNull
    public final TextView astrologicalSignValue;
    @NonNull
    public final ConstraintLayout behaviorSection;
    @NonNull
    public final TextView behaviorSectionTitle;
    @NonNull
    public final TextView behaviorValue;
    @NonNull
    public final ConstraintLayout birthdaySection;
    @NonNull
    public final TextView birthdayValue;
    @NonNull
    public final ConstraintLayout breedSection;
    @NonNull
    public final TextView breedTitle;
    @NonNull
    public final TextView breedValue;
    /**
     * Three ImageView fields with the fixed ids color1, color2 and color3. There is no array or
     * list form, so callers address each one by name.
     */
    @NonNull
    public final ImageView color1;
    @NonNull
    public final ImageView color2;
    @NonNull
    public final ImageView color3;
    @NonNull
    public final ConstraintLayout colourSection;
    @NonNull
    public final LinearLayout coloursValue;
    @NonNull
    public final TextView diseasesSectionTitle;
    @NonNull
    public final TextView diseasesTextView;
    @NonNull
    public final TextView emptyGuardiansText;
    @NonNull
    public final ConstraintLayout emptyGuardiansView;
    @NonNull
    public final ConstraintLayout foodSection;
    @NonNull
    public final ConstraintLayout generalInfoHeader;
    @NonNull
    public final ImageView generalInfoPlusIcon;
    @NonNull
    public final ImageView guardianInfoIcon;
    @NonNull
    public final FrameLayout guardianListContainer;
    /**
     * ShimmerFrameLayout comes from the shimmer library, a container that can animate a shimmering
     * placeholder over its children. The field is typed as that class so callers can start and
     * stop the effect without casting.
     */
    @NonNull
    public final ShimmerFrameLayout guardianListShimmerView;
    /**
     * Second nested binding, built by PremiumOfferBinding.bind on the child found under
     * R.id.guardiansPremiumInfoBanner; its inner views are reached through this object.
     */
    @NonNull
    public final PremiumOfferBinding guardiansPremiumInfoBanner;
    @NonNull
    public final ConstraintLayout guardiansSectionContainer;
    @NonNull
    public final TextView guardiansSectionTitle;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final Button inviteGuardiansButton;
    @NonNull
    public final ConstraintLayout licenseNumberContainer;
    /**
     * Despite the Section suffix this is a TextView, not a ConstraintLayout like most other
     * Section fields, and microChipSection below is the same. Code that treats it as a layout
     * container will not compile against this type.
     */
    @NonNull
    public final TextView licenseSection;
    @NonNull
    public final TextView licenseTextView;
    @NonNull
    public final ConstraintLayout medicalInfoContainer;
    @NonNull
    public final ConstraintLayout medicalInfoHeader;
    @NonNull
    public final ImageView medicalInfoPlusIcon;
    @NonNull
    public final TextView medicationsSectionTitle;
    @NonNull
    public final TextView medicationsTextView;
    @NonNull
    public final TextView microChipSection;
    @NonNull
    public final ConstraintLayout microchipNumberContainer;
    @NonNull
    public final TextView microchipTextView;
    @NonNull
    public final ImageView parentsInfoIcon;
    @NonNull
    public final ConstraintLayout personalitySection;
    /**
     * Typed as RecyclerView so callers can attach an adapter and layout manager directly. The
     * binding sets neither, so the list shows nothing until a caller does; the same holds for
     * petParentsList.
     */
    @NonNull
    public final RecyclerView petGuardiansList;
    @NonNull
    public final FrameLayout petParentListContainer;
    /**
     * Second shimmer container, paired with petParentsList in the same way guardianListShimmerView
     * sits beside petGuardiansList.
     */
    @NonNull
    public final ShimmerFrameLayout petParentListShimmerView;
    @NonNull
    public final TextView petParentSectionTitle;
    @NonNull
    public final RecyclerView petParentsList;
    @NonNull
    public final ConstraintLayout sectionGuardiansContainer;
    @NonNull
    public final ConstraintLayout sectionPetParentsContainer;
    @NonNull
    public final ConstraintLayout sexSection;
    @NonNull
    public final TextView sexValue;
    @NonNull
    public final TextView specialCareSectionTitle;
    @NonNull
    public final TextView specialCareTextView;
    @NonNull
    public final FrameLayout specialReqContainer;
    @NonNull
    public final ConstraintLayout specialReqSectionContainer;
    @NonNull
    public final TextView specialReqTextView;
    @NonNull
    public final ConstraintLayout staySection;
    @NonNull
    public final TextView stayValue;
    /**
     * Looked up under R.id.weightSecion, a spelling that differs from this field's name. Renaming
     * the field or the layout id means editing that lookup in bind by hand, since nothing links
     * the two names.
     */
    @NonNull
    public final ConstraintLayout weightSection;
    @NonNull
    public final TextView weightValue;

    /**
     * Private, so bind is its only caller and every instance has passed bind's null checks. The
     * parameters are positional, and many share a type such as TextView or ConstraintLayout. If
     * two are swapped in bind's call the code still compiles, but fields then point at the wrong
     * views, so keep the argument order matching this list.
     */
    private PetInfoBinding(@NonNull NestedScrollView rootScrollView, @NonNull FrameLayout aboutContainer,
            @NonNull ConstraintLayout aboutSectionContainer, @NonNull TextView aboutTextView,
            @NonNull ConstraintLayout activitySection, @NonNull TextView activityValue,
            @NonNull FrameLayout addGuardiansImageView, @NonNull MedicalInfoBinding addMedicalInfoBanner,
            @NonNull Button addMoreDetailsButton, @NonNull ConstraintLayout addMoreDetailsContainer,
            @NonNull TextView addMoreDetailsHeader, @NonNull TextView addParentsButtonTextView,
            @NonNull FrameLayout addParentsImageView, @NonNull ConstraintLayout astrologicalSignSection,
            @NonNull TextView astrologicalSignValue, @NonNull ConstraintLayout behaviorSection,
            @NonNull TextView behaviorSectionTitle, @NonNull TextView behaviorValue,
            @NonNull ConstraintLayout birthdaySection, @NonNull TextView birthdayValue,
            @NonNull ConstraintLayout breedSection, @NonNull TextView breedTitle,
            @NonNull TextView breedValue, @NonNull ImageView color1, @NonNull ImageView color2,
            @NonNull ImageView color3, @NonNull ConstraintLayout colourSection,
            @NonNull LinearLayout coloursValue, @NonNull TextView diseasesSectionTitle,
            @NonNull TextView diseasesTextView, @NonNull TextView emptyGuardiansText,
            @NonNull ConstraintLayout emptyGuardiansView, @NonNull ConstraintLayout foodSection,
            @NonNull ConstraintLayout generalInfoHeader, @NonNull ImageView generalInfoPlusIcon,
            @NonNull ImageView guardianInfoIcon, @NonNull FrameLayout guardianListContainer,
            @NonNull ShimmerFrameLayout guardianListShimmerView,
            @NonNull PremiumOfferBinding guardiansPremiumInfoBanner,
            @NonNull ConstraintLayout guardiansSectionContainer, @NonNull TextView guardiansSectionTitle,
            @NonNull ConstraintLayout infoContainer, @NonNull Button inviteGuardiansButton,
            @NonNull ConstraintLayout licenseNumberContainer, @NonNull TextView licenseSection,
            @NonNull TextView licenseTextView, @NonNull ConstraintLayout medicalInfoContainer,
            @NonNull ConstraintLayout medicalInfoHeader, @NonNull ImageView medicalInfoPlusIcon,
            @NonNull TextView medicationsSectionTitle, @NonNull TextView medicationsTextView,
            @NonNull TextView microChipSection, @NonNull ConstraintLayout microchipNumberContainer,
            @NonNull TextView microchipTextView, @NonNull ImageView parentsInfoIcon,
            @NonNull ConstraintLayout personalitySection, @NonNull RecyclerView petGuardiansList,
            @NonNull FrameLayout petParentListContainer,
            @NonNull ShimmerFrameLayout petParentListShimmerView,
            @NonNull TextView petParentSectionTitle, @NonNull RecyclerView petParentsList,
            @NonNull ConstraintLayout sectionGuardiansContainer,
            @NonNull ConstraintLayout sectionPetParentsContainer,
            @NonNull ConstraintLayout sexSection, @NonNull TextView sexValue,
            @NonNull TextView specialCareSectionTitle, @NonNull TextView specialCareTextView,
            @NonNull FrameLayout specialReqContainer,
            @NonNull ConstraintLayout specialReqSectionContainer,
            @NonNull TextView specialReqTextView, @NonNull ConstraintLayout staySection,
            @NonNull TextView stayValue, @NonNull ConstraintLayout weightSection,
            @NonNull TextView weightValue) {
        // Plain reference assignments with no checks; null safety rests entirely on the lookups in
        // bind.
        this.rootScrollView = rootScrollView;
        this.aboutContainer = aboutContainer;
        this.aboutSectionContainer = aboutSectionContainer;
        this.aboutTextView = aboutTextView;
        this.activitySection = activitySection;
        this.activityValue = activityValue;
        this.addGuardiansImageView = addGuardiansImageView;
        this.addMedicalInfoBanner = addMedicalInfoBanner;
        this.addMoreDetailsButton = addMoreDetailsButton;
        this.addMoreDetailsContainer = addMoreDetailsContainer;
        this.addMoreDetailsHeader = addMoreDetailsHeader;
        this.addParentsButtonTextView = addParentsButtonTextView;
        this.addParentsImageView = addParentsImageView;
        this.astrologicalSignSection = astrologicalSignSection;
        this.astrologicalSignValue = astrologicalSignValue;
        this.behaviorSection = behaviorSection;
        this.behaviorSectionTitle = behaviorSectionTitle;
        this.behaviorValue = behaviorValue;
        this.birthdaySection = birthdaySection;
        this.birthdayValue = birthdayValue;
        this.breedSection = breedSection;
        this.breedTitle = breedTitle;
        this.breedValue = breedValue;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.colourSection = colourSection;
        this.coloursValue = coloursValue;
        this.diseasesSectionTitle = diseasesSectionTitle;
        this.diseasesTextView = diseasesTextView;
        this.emptyGuardiansText = emptyGuardiansText;
        this.emptyGuardiansView = emptyGuardiansView;
        this.foodSection = foodSection;
        this.generalInfoHeader = generalInfoHeader;
        this.generalInfoPlusIcon = generalInfoPlusIcon;
        this.guardianInfoIcon = guardianInfoIcon;
        this.guardianListContainer = guardianListContainer;
        this.guardianListShimmerView = guardianListShimmerView;
        this.guardiansPremiumInfoBanner = guardiansPremiumInfoBanner;
        this.guardiansSectionContainer = guardiansSectionContainer;
        this.guardiansSectionTitle = guardiansSectionTitle;
        this.infoContainer = infoContainer;
        this.inviteGuardiansButton = inviteGuardiansButton;
        this.licenseNumberContainer = licenseNumberContainer;
        this.licenseSection = licenseSection;
        this.licenseTextView = licenseTextView;
        this.medicalInfoContainer = medicalInfoContainer;
        this.medicalInfoHeader = medicalInfoHeader;
        this.medicalInfoPlusIcon = medicalInfoPlusIcon;
        this.medicationsSectionTitle = medicationsSectionTitle;
        this.medicationsTextView = medicationsTextView;
        this.microChipSection = microChipSection;
        this.microchipNumberContainer = microchipNumberContainer;
        this.microchipTextView = microchipTextView;
        this.parentsInfoIcon = parentsInfoIcon;
        this.personalitySection = personalitySection;
        this.petGuardiansList = petGuardiansList;
        this.petParentListContainer = petParentListContainer;
        this.petParentListShimmerView = petParentListShimmerView;
        this.petParentSectionTitle = petParentSectionTitle;
        this.petParentsList = petParentsList;
        this.sectionGuardiansContainer = sectionGuardiansContainer;
        this.sectionPetParentsContainer = sectionPetParentsContainer;
        this.sexSection = sexSection;
        this.sexValue = sexValue;
        this.specialCareSectionTitle = specialCareSectionTitle;
        this.specialCareTextView = specialCareTextView;
        this.specialReqContainer = specialReqContainer;
        this.specialReqSectionContainer = specialReqSectionContainer;
        this.specialReqTextView = specialReqTextView;
        this.staySection = staySection;
        this.stayValue = stayValue;
        this.weightSection = weightSection;
        this.weightValue = weightValue;
    }

    /**
     * Returns the same scroll view on every call. The NestedScrollView return type narrows
     * ViewBinding's View, so callers can use scrolling methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Expects the already inflated root of the matching layout, not its parent. Lookups go through
     * ViewBindings.findChildViewById, which searches the view's descendants and returns null when
     * none has the id. Each result is checked at once, so a missing view stops the method before
     * later lookups run and before any binding exists. If the root is not a ViewGroup, the very
     * first lookup returns null and the message names aboutContainer.
     */
    @NonNull
    public static PetInfoBinding bind(@NonNull View view) {
        // The single id variable is reassigned before every lookup so that each throw reports
        // exactly the id that failed. For example, if aboutContainer is present but aboutTextView
        // is not, id holds R.id.aboutTextView when missingId runs and the message names
        // aboutTextView. Lookups follow the field order, so when several views are absent only the
        // first in that order is reported.
        int id = R.id.aboutContainer;
        // The generic return type is taken from the assignment target. A child of another class
        // with this id passes the null check's path only after an implicit cast, which throws
        // ClassCastException on this line instead.
        FrameLayout aboutContainer = ViewBindings.findChildViewById(view, id);
        if (aboutContainer == null) throw missingId(view, id);

        id = R.id.aboutSectionContainer;
        ConstraintLayout aboutSectionContainer = ViewBindings.findChildViewById(view, id);
        if (aboutSectionContainer == null) throw missingId(view, id);

        id = R.id.aboutTextView;
        TextView aboutTextView = ViewBindings.findChildViewById(view, id);
        if (aboutTextView == null) throw missingId(view, id);

        id = R.id.activitySection;
        ConstraintLayout activitySection = ViewBindings.findChildViewById(view, id);
        if (activitySection == null) throw missingId(view, id);

        id = R.id.activityValue;
        TextView activityValue = ViewBindings.findChildViewById(view, id);
        if (activityValue == null) throw missingId(view, id);

        id = R.id.addGuardiansImageView;
        FrameLayout addGuardiansImageView = ViewBindings.findChildViewById(view, id);
        if (addGuardiansImageView == null) throw missingId(view, id);

        id = R.id.addMedicalInfoBanner;
        // Kept as a plain View because the nested binding, not this method, works with its
        // contents. The null check still runs here so the outer message names
        // addMedicalInfoBanner.
        View medicalInfoBannerView = ViewBindings.findChildViewById(view, id);
        if (medicalInfoBannerView == null) throw missingId(view, id);
        // The nested bind runs in the middle of the outer sequence, so anything it throws surfaces
        // before the remaining lookups run.
        MedicalInfoBinding addMedicalInfoBanner = MedicalInfoBinding.bind(medicalInfoBannerView);

        id = R.id.addMoreDetailsButton;
        Button addMoreDetailsButton = ViewBindings.findChildViewById(view, id);
        if (addMoreDetailsButton == null) throw missingId(view, id);

        id = R.id.addMoreDetailsContainer;
        ConstraintLayout addMoreDetailsContainer = ViewBindings.findChildViewById(view, id);
        if (addMoreDetailsContainer == null) throw missingId(view, id);

        id = R.id.addMoreDetailsHeader;
        TextView addMoreDetailsHeader = ViewBindings.findChildViewById(view, id);
        if (addMoreDetailsHeader == null) throw missingId(view, id);

        id = R.id.addParentsButtonTextView;
        TextView addParentsButtonTextView = ViewBindings.findChildViewById(view, id);
        if (addParentsButtonTextView == null) throw missingId(view, id);

        id = R.id.addParentsImageView;
        FrameLayout addParentsImageView = ViewBindings.findChildViewById(view, id);
        if (addParentsImageView == null) throw missingId(view, id);

        id = R.id.astrologicalSignSection;
        ConstraintLayout astrologicalSignSection = ViewBindings.findChildViewById(view, id);
        if (astrologicalSignSection == null) throw missingId(view, id);

        id = R.id.astrologicalSignValue;
        TextView astrologicalSignValue = ViewBindings.findChildViewById(view, id);
        if (astrologicalSignValue == null) throw missingId(view, id);

        id = R.id.behaviorSection;
        ConstraintLayout behaviorSection = ViewBindings.findChildViewById(view, id);
        if (behaviorSection == null) throw missingId(view, id);

        id = R.id.behaviorSectionTitle;
        TextView behaviorSectionTitle = ViewBindings.findChildViewById(view, id);
        if (behaviorSectionTitle == null) throw missingId(view, id);

        id = R.id.behaviorValue;
        TextView behaviorValue = ViewBindings.findChildViewById(view, id);
        if (behaviorValue == null) throw missingId(view, id);

        id = R.id.birthdaySection;
        ConstraintLayout birthdaySection = ViewBindings.findChildViewById(view, id);
        if (birthdaySection == null) throw missingId(view, id);

        id = R.id.birthdayValue;
        TextView birthdayValue = ViewBindings.findChildViewById(view, id);
        if (birthdayValue == null) throw missingId(view, id);

        id = R.id.breedSection;
        ConstraintLayout breedSection = ViewBindings.findChildViewById(view, id);
        if (breedSection == null) throw missingId(view, id);

        id = R.id.breedTitle;
        TextView breedTitle = ViewBindings.findChildViewById(view, id);
        if (breedTitle == null) throw missingId(view, id);

        id = R.id.breedValue;
        TextView breedValue = ViewBindings.findChildViewById(view, id);
        if (breedValue == null) throw missingId(view, id);

        id = R.id.color1;
        ImageView color1 = ViewBindings.findChildViewById(view, id);
        if (color1 == null) throw missingId(view, id);

        id = R.id.color2;
        ImageView color2 = ViewBindings.findChildViewById(view, id);
        if (color2 == null) throw missingId(view, id);

        id = R.id.color3;
        ImageView color3 = ViewBindings.findChildViewById(view, id);
        if (color3 == null) throw missingId(view, id);

        id = R.id.colourSection;
        ConstraintLayout colourSection = ViewBindings.findChildViewById(view, id);
        if (colourSection == null) throw missingId(view, id);

        id = R.id.coloursValue;
        LinearLayout coloursValue = ViewBindings.findChildViewById(view, id);
        if (coloursValue == null) throw missingId(view, id);

        id = R.id.diseasesSectionTitle;
        TextView diseasesSectionTitle = ViewBindings.findChildViewById(view, id);
        if (diseasesSectionTitle == null) throw missingId(view, id);

        id = R.id.diseasesTextView;
        TextView diseasesTextView = ViewBindings.findChildViewById(view, id);
        if (diseasesTextView == null) throw missingId(view, id);

        id = R.id.emptyGuardiansText;
        TextView emptyGuardiansText = ViewBindings.findChildViewById(view, id);
        if (emptyGuardiansText == null) throw missingId(view, id);

        id = R.id.emptyGuardiansView;
        ConstraintLayout emptyGuardiansView = ViewBindings.findChildViewById(view, id);
        if (emptyGuardiansView == null) throw missingId(view, id);

        id = R.id.foodSection;
        ConstraintLayout foodSection = ViewBindings.findChildViewById(view, id);
        if (foodSection == null) throw missingId(view, id);

        id = R.id.generalInfoHeader;
        ConstraintLayout generalInfoHeader = ViewBindings.findChildViewById(view, id);
        if (generalInfoHeader == null) throw missingId(view, id);

        id = R.id.generalInfoPlusIcon;
        ImageView generalInfoPlusIcon = ViewBindings.findChildViewById(view, id);
        if (generalInfoPlusIcon == null) throw missingId(view, id);

        id = R.id.guardianInfoIcon;
        ImageView guardianInfoIcon = ViewBindings.findChildViewById(view, id);
        if (guardianInfoIcon == null) throw missingId(view, id);

        id = R.id.guardianListContainer;
        FrameLayout guardianListContainer = ViewBindings.findChildViewById(view, id);
        if (guardianListContainer == null) throw missingId(view, id);

        // The layout element with this id must be the shimmer library's class or a subclass. A
        // plain FrameLayout with the same id would pass the null check but fail the implied cast
        // on assignment.
        id = R.id.guardianListShimmerView;
        ShimmerFrameLayout guardianListShimmerView = ViewBindings.findChildViewById(view, id);
        if (guardianListShimmerView == null) throw missingId(view, id);

        id = R.id.guardiansPremiumInfoBanner;
        // Same pattern as the medical banner: find the child as a plain View, check it, then wrap
        // it with PremiumOfferBinding.bind.
        View premiumInfoBannerView = ViewBindings.findChildViewById(view, id);
        if (premiumInfoBannerView == null) throw missingId(view, id);
        PremiumOfferBinding guardiansPremiumInfoBanner = PremiumOfferBinding.bind(premiumInfoBannerView);

        id = R.id.guardiansSectionContainer;
        ConstraintLayout guardiansSectionContainer = ViewBindings.findChildViewById(view, id);
        if (guardiansSectionContainer == null) throw missingId(view, id);

        id = R.id.guardiansSectionTitle;
        TextView guardiansSectionTitle = ViewBindings.findChildViewById(view, id);
        if (guardiansSectionTitle == null) throw missingId(view, id);

        id = R.id.infoContainer;
        ConstraintLayout infoContainer = ViewBindings.findChildViewById(view, id);
        if (infoContainer == null) throw missingId(view, id);

        id = R.id.inviteGuardiansButton;
        Button inviteGuardiansButton = ViewBindings.findChildViewById(view, id);
        if (inviteGuardiansButton == null) throw missingId(view, id);

        id = R.id.licenseNumberContainer;
        ConstraintLayout licenseNumberContainer = ViewBindings.findChildViewById(view, id);
        if (licenseNumberContainer == null) throw missingId(view, id);

        id = R.id.licenseSection;
        TextView licenseSection = ViewBindings.findChildViewById(view, id);
        if (licenseSection == null) throw missingId(view, id);

        id = R.id.licenseTextView;
        TextView licenseTextView = ViewBindings.findChildViewById(view, id);
        if (licenseTextView == null) throw missingId(view, id);

        id = R.id.medicalInfoContainer;
        ConstraintLayout medicalInfoContainer = ViewBindings.findChildViewById(view, id);
        if (medicalInfoContainer == null) throw missingId(view, id);

        id = R.id.medicalInfoHeader;
        ConstraintLayout medicalInfoHeader = ViewBindings.findChildViewById(view, id);
        if (medicalInfoHeader == null) throw missingId(view, id);

        id = R.id.medicalInfoPlusIcon;
        ImageView medicalInfoPlusIcon = ViewBindings.findChildViewById(view, id);
        if (medicalInfoPlusIcon == null) throw missingId(view, id);

        id = R.id.medicationsSectionTitle;
        TextView medicationsSectionTitle = ViewBindings.findChildViewById(view, id);
        if (medicationsSectionTitle == null) throw missingId(view, id);

        id = R.id.medicationsTextView;
        TextView medicationsTextView = ViewBindings.findChildViewById(view, id);
        if (medicationsTextView == null) throw missingId(view, id);

        // Assigned to a TextView, so the layout element with this id must be a TextView or a
        // subclass, as with licenseSection above.
        id = R.id.microChipSection;
        TextView microChipSection = ViewBindings.findChildViewById(view, id);
        if (microChipSection == null) throw missingId(view, id);

        id = R.id.microchipNumberContainer;
        ConstraintLayout microchipNumberContainer = ViewBindings.findChildViewById(view, id);
        if (microchipNumberContainer == null) throw missingId(view, id);

        id = R.id.microchipTextView;
        TextView microchipTextView = ViewBindings.findChildViewById(view, id);
        if (microchipTextView == null) throw missingId(view, id);

        id = R.id.parentsInfoIcon;
        ImageView parentsInfoIcon = ViewBindings.findChildViewById(view, id);
        if (parentsInfoIcon == null) throw missingId(view, id);

        id = R.id.personalitySection;
        ConstraintLayout personalitySection = ViewBindings.findChildViewById(view, id);
        if (personalitySection == null) throw missingId(view, id);

        // Both list lookups require a RecyclerView or subclass in the layout; they are bound as
        // found, with no adapter, as noted on the fields.
        id = R.id.petGuardiansList;
        RecyclerView petGuardiansList = ViewBindings.findChildViewById(view, id);
        if (petGuardiansList == null) throw missingId(view, id);

        id = R.id.petParentListContainer;
        FrameLayout petParentListContainer = ViewBindings.findChildViewById(view, id);
        if (petParentListContainer == null) throw missingId(view, id);

        id = R.id.petParentListShimmerView;
        ShimmerFrameLayout petParentListShimmerView = ViewBindings.findChildViewById(view, id);
        if (petParentListShimmerView == null) throw missingId(view, id);

        id = R.id.petParentSectionTitle;
        TextView petParentSectionTitle = ViewBindings.findChildViewById(view, id);
        if (petParentSectionTitle == null) throw missingId(view, id);

        id = R.id.petParentsList;
        RecyclerView petParentsList = ViewBindings.findChildViewById(view, id);
        if (petParentsList == null) throw missingId(view, id);

        id = R.id.sectionGuardiansContainer;
        ConstraintLayout sectionGuardiansContainer = ViewBindings.findChildViewById(view, id);
        if (sectionGuardiansContainer == null) throw missingId(view, id);

        id = R.id.sectionPetParentsContainer;
        ConstraintLayout sectionPetParentsContainer = ViewBindings.findChildViewById(view, id);
        if (sectionPetParentsContainer == null) throw missingId(view, id);

        id = R.id.sexSection;
        ConstraintLayout sexSection = ViewBindings.findChildViewById(view, id);
        if (sexSection == null) throw missingId(view, id);

        id = R.id.sexValue;
        TextView sexValue = ViewBindings.findChildViewById(view, id);
        if (sexValue == null) throw missingId(view, id);

        id = R.id.specialCareSectionTitle;
        TextView specialCareSectionTitle = ViewBindings.findChildViewById(view, id);
        if (specialCareSectionTitle == null) throw missingId(view, id);

        id = R.id.specialCareTextView;
        TextView specialCareTextView = ViewBindings.findChildViewById(view, id);
        if (specialCareTextView == null) throw missingId(view, id);

        id = R.id.specialReqContainer;
        FrameLayout specialReqContainer = ViewBindings.findChildViewById(view, id);
        if (specialReqContainer == null) throw missingId(view, id);

        id = R.id.specialReqSectionContainer;
        ConstraintLayout specialReqSectionContainer = ViewBindings.findChildViewById(view, id);
        if (specialReqSectionContainer == null) throw missingId(view, id);

        id = R.id.specialReqTextView;
        TextView specialReqTextView = ViewBindings.findChildViewById(view, id);
        if (specialReqTextView == null) throw missingId(view, id);

        id = R.id.staySection;
        ConstraintLayout staySection = ViewBindings.findChildViewById(view, id);
        if (staySection == null) throw missingId(view, id);

        id = R.id.stayValue;
        TextView stayValue = ViewBindings.findChildViewById(view, id);
        if (stayValue == null) throw missingId(view, id);

        // The lookup uses R.id.weightSecion while the local variable and field are named
        // weightSection. If this view is absent, the message from missingId shows the resource's
        // own name, weightSecion.
        id = R.id.weightSecion;
        ConstraintLayout weightSection = ViewBindings.findChildViewById(view, id);
        if (weightSection == null) throw missingId(view, id);

        id = R.id.weightValue;
        TextView weightValue = ViewBindings.findChildViewById(view, id);
        if (weightValue == null) throw missingId(view, id);

        // The root is cast only now, after every child lookup has succeeded. A root of another
        // type therefore runs all the lookups and then fails here with ClassCastException. The
        // arguments must follow the constructor's exact parameter order because many neighbouring
        // arguments share a type.
        return new PetInfoBinding((NestedScrollView) view, aboutContainer, aboutSectionContainer,
                aboutTextView, activitySection, activityValue, addGuardiansImageView,
                addMedicalInfoBanner, addMoreDetailsButton, addMoreDetailsContainer, addMoreDetailsHeader,
                addParentsButtonTextView, addParentsImageView, astrologicalSignSection,
                astrologicalSignValue, behaviorSection, behaviorSectionTitle, behaviorValue,
                birthdaySection, birthdayValue, breedSection, breedTitle, breedValue,
                color1, color2, color3, colourSection, coloursValue, diseasesSectionTitle,
                diseasesTextView, emptyGuardiansText, emptyGuardiansView, foodSection,
                generalInfoHeader, generalInfoPlusIcon, guardianInfoIcon, guardianListContainer,
                guardianListShimmerView, guardiansPremiumInfoBanner, guardiansSectionContainer,
                guardiansSectionTitle, infoContainer, inviteGuardiansButton, licenseNumberContainer,
                licenseSection, licenseTextView, medicalInfoContainer, medicalInfoHeader,
                medicalInfoPlusIcon, medicationsSectionTitle, medicationsTextView, microChipSection,
                microchipNumberContainer, microchipTextView, parentsInfoIcon, personalitySection,
                petGuardiansList, petParentListContainer, petParentListShimmerView,
                petParentSectionTitle, petParentsList, sectionGuardiansContainer,
                sectionPetParentsContainer, sexSection, sexValue, specialCareSectionTitle,
                specialCareTextView, specialReqContainer, specialReqSectionContainer,
                specialReqTextView, staySection, stayValue, weightSection, weightValue);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw missingId(...) and
     * the compiler sees that failing branch end there. getResourceName returns the full
     * package:type/entry form, so the message reads like "Missing required view with ID:
     * <package>:id/aboutTextView". If the id were unknown to the view's resources, getResourceName
     * would throw Resources.NotFoundException instead of this NullPointerException being returned.
     */
    private static NullPointerException missingId(View view, int id) {
        String viewName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + viewName);
    }
}
