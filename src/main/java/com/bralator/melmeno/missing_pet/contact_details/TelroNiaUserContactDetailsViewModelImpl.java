/*
 * Backs the contact-details step of a pet post. showContactDetails stores the post type, pet name,
 * phone and email in MutableLiveData. onStart reads them back to send title, description, button
 * and visibility commands, then prefill values. Later input comes through showMessage (phone) and
 * showError (email), which revalidate with ContactValidator and resend the submit-enabled state,
 * and close emits a ContactInfo when a phone is set. Each output is a lazily created EventLiveData
 * returned by one observe method, and showContactDetails must run before onStart or onStart sends
 * nothing.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthManager;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import contact.ContactDetailsView;
import contact.ContactInfo;
import contact.ContactValidator;

import app.core.CountryCodeProvider;
import app.core.EventLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import app.telronia.flow.PetPostType;

import app.user.UserRepository;

public final class TelroNiaUserContactDetailsViewModelImpl
        extends BaseViewModel
        implements ContactDetailsView {

    /* ── dependencies ── */
    private final AuthManager         authManager;
    /**
     * Supplies the stored email and full phone number when the matching form value is null.
     */
    private final UserRepository      userRepository;
    /**
     * Gives the country code packed into the ContactInfo that close emits.
     */
    private final CountryCodeProvider countryCodeProvider;

    /* ── mutable state ── */
    private final MutableLiveData<PetPostType> contextType  = new MutableLiveData<>();
    /**
     * Pet name used as the format argument of the unidentified-pet description, with "pet" used
     * when it is null.
     */
    private final MutableLiveData<String>      petName      = new MutableLiveData<>();
    /**
     * Phone value set by showContactDetails and replaced by showMessage; close emits only while it
     * is non-null.
     */
    private final MutableLiveData<String>      phoneNumber  = new MutableLiveData<>();
    /**
     * Email value set by showContactDetails and replaced by showError; setLoading validates it.
     */
    private final MutableLiveData<String>      email        = new MutableLiveData<>();

    /* ── lazy event-LiveData outputs ── */
    private final Lazy<EventLiveData<ViewCommand.ResIdCommand>> contactVisibility  =
            LazyKt.lazy(ContactVisibilityProvider.INSTANCE);

    /**
     * Each channel is built by its provider on the first getValue, so senders and observers share
     * one instance whichever touches it first.
     */
    private final Lazy<EventLiveData<ViewCommand.SetEnabledCommand>> submitEnabled =
            LazyKt.lazy(SubmitEnabledProvider.INSTANCE);
    /**
     * Carries color resource ids chosen in showMessage, not resolved colors.
     */
    private final Lazy<EventLiveData<Integer>> phoneTextColor =
            LazyKt.lazy(PhoneTextColorProvider.INSTANCE);

    private final Lazy<EventLiveData<ContactInfo>> submitRequest =
            LazyKt.lazy(SubmitRequestProvider.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.DismissAll>> closeEvent =
            LazyKt.lazy(CloseEventProvider.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> buttonText =
            LazyKt.lazy(ButtonTextProvider.INSTANCE);

    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> descriptionText =
            LazyKt.lazy(DescriptionTextProvider.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> emailPrefill =
            LazyKt.lazy(EmailPrefillProvider.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> titleText =
            LazyKt.lazy(TitleTextProvider.INSTANCE);

    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> phonePrefill =
            LazyKt.lazy(PhonePrefillProvider.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> emailError =
            LazyKt.lazy(EmailErrorProvider.INSTANCE);

    /* ── constructor ── */
    public TelroNiaUserContactDetailsViewModelImpl(
            AuthManager authManager,
            UserRepository userRepository,
            CountryCodeProvider countryCodeProvider
    ) {
        this.authManager         = authManager;
        this.userRepository      = userRepository;
        this.countryCodeProvider = countryCodeProvider;
    }

    /* ── lifecycle ── */
    @Override
    public void onStart() {
        super.onStart();

        // With no stored context, because showContactDetails has not run, nothing is sent, not
        // even prefill.
        PetPostType ctx = contextType.getValue();
        if (ctx != null) {
            // RAPORT selects the unidentified-pet texts, and the four new or edited lost and found
            // post types share the other set; a value not listed here sends no texts, but prefill
            // still runs.
            switch (ctx) {
                case RAPORT:
                    showUnidentifiedPetTexts();
                    break;
                case LOST_PET_POST:
                case EDIT_LOST_PET_POST:
                case FOUND_PET_POST:
                case EDIT_FOUND_PET_POST:
                    showRalbeViaTexts();
                    break;
            }

            // Runs after the texts for every non-null context.
            prefillContactFields();
        }
    }

    /* ── prefill helper ── */
    private void prefillContactFields() {
        if (authManager.isLoggedIn()) {
            String emailStr = email.getValue();
            if (emailStr == null) emailStr = userRepository.getUserEmail();

            String phoneStr = phoneNumber.getValue();
            if (phoneStr == null) phoneStr = userRepository.getUserFullPhoneNumber();

            // If both the form value and the repository value are null, no prefill command is sent
            // for that field.
            if (emailStr != null) emailPrefill.getValue().send(new ViewCommand.ShowTextCommand(emailStr));
            if (phoneStr != null) phonePrefill.getValue().send(new ViewCommand.ShowTextCommand(phoneStr));
        }
    }

    /* ── text setters ── */
    private void showRalbeViaTexts() {
        titleText      .getValue().send(new ViewCommand.ShowListCommand(R.string.LOST_PET_ADD_POST_CONTACT_INFO_TITLE));
        descriptionText.getValue().send(new ViewCommand.ShowListCommand(R.string.LOST_PET_ADD_POST_CONTACT_INFO_DESCRIPTION));
        buttonText     .getValue().send(new ViewCommand.ShowListCommand(R.string.COMMON_NEXT));
        // For lost and found posts the contact section is GONE; the unidentified-pet case sets it
        // VISIBLE.
        contactVisibility.getValue().send(new ViewCommand.ResIdCommand(View.GONE));
    }

    private void showUnidentifiedPetTexts() {
        titleText      .getValue().send(new ViewCommand.ShowListCommand(R.string.UNIDENTIFIED_PET_CONTACT_VIEW_TITLE));
        // The pet name is passed as a list of format arguments for the description string.
        descriptionText.getValue().send(new ViewCommand.ShowListCommand(
                R.string.UNIDENTIFIED_PET_CONTACT_VIEW_DESCRIPTION,
                CollectionsKt.listOf(petName.getValue() != null ? petName.getValue() : "pet")));
        buttonText     .getValue().send(new ViewCommand.ShowListCommand(R.string.UNIDENTIFIED_PET_CONTACT_VIEW_BUTTON_NOTIFY));
        contactVisibility.getValue().send(new ViewCommand.ResIdCommand(View.VISIBLE));
    }

    /* ── ContactDetailsView implementation ── */
    @Override
    public void setLoading(boolean loading) {
        // The loading flag is not read; a null email is skipped, so only a non-null address that
        // fails isValidEmail sends the error.
        String emailStr = email.getValue();
        if (emailStr != null && !ContactValidator.isValidEmail(emailStr)) {
            emailError.getValue().send(
                    new ViewCommand.ShowListCommand(R.string.SIGN_UP_PLACEHOLDER_EMAIL_DESCRIPTION_ERROR));
        }
    }

    @Override
    public void showError(String text) {
        // The text is stored as the email before validation, so the isValidContact check below
        // sees the new value.
        email.setValue(text);
        // Each call also sends DismissAll on the close channel.
        closeEvent.getValue().send(ViewCommand.DismissAll.INSTANCE);
        // Submit is enabled only when the phone and email pair passes isValidContact.
        submitEnabled.getValue().send(new ViewCommand.SetEnabledCommand(
                ContactValidator.isValidContact(phoneNumber.getValue(), email.getValue())));
    }

    @Override
    public void showMessage(String text) {
        // The phone is stored first so the isValidContact check below uses the new value.
        phoneNumber.setValue(text);
        // A valid number selects primary_500, otherwise grey_cool_600.
        phoneTextColor.getValue().send(
                ContactValidator.isValidPhoneNumber(text)
                        ? R.color.primary_500
                        : R.color.grey_cool_600);

        submitEnabled.getValue().send(new ViewCommand.SetEnabledCommand(
                ContactValidator.isValidContact(phoneNumber.getValue(), email.getValue())));
    }

    @Override
    public void close() {
        // Nothing is emitted without a phone; the email may still be null in the ContactInfo, and
        // the third argument is always true.
        String phone = phoneNumber.getValue();
        if (phone != null) {
            submitRequest.getValue()
                    .send(new ContactInfo(phone, email.getValue(), true, countryCodeProvider.getCountryCode()));
        }
    }

    @Override
    public void showContactDetails(PetPostType context, String name,
                                   String number, String mail) {
        // Only stores the values; the matching commands are sent later by onStart.
        contextType .setValue(context);
        petName     .setValue(name);
        phoneNumber .setValue(number);
        email       .setValue(mail);
    }

    /* ── LiveData getters ── */
    @Override  public LiveData<ViewCommand.ShowListCommand>   observeAlert        () { return titleText      .getValue(); }
    /**
     * Each getter forces its lazy channel: observeAlert returns the title, this one the
     * description, observeSnackbar submit-enabled, observeNavigation the close event,
     * observeProgress the phone color, observeRetry and observeFinish the phone and email prefill,
     * observeStatus the email error, observeToast the button label.
     */
    @Override  public LiveData<ViewCommand.ShowListCommand>   observeDismiss      () { return descriptionText.getValue(); }
    @Override  public LiveData<ViewCommand.SetEnabledCommand> observeSnackbar     () { return submitEnabled .getValue(); }
    @Override  public LiveData<ViewCommand.DismissAll>        observeNavigation   () { return closeEvent    .getValue(); }
    @Override  public LiveData<ContactInfo>                   observeContactInfo  () { return submitRequest .getValue(); }
    @Override  public LiveData<Integer>                       observeProgress     () { return phoneTextColor.getValue(); }
    @Override  public LiveData<ViewCommand.ShowTextCommand>   observeRetry        () { return phonePrefill  .getValue(); }
    @Override  public LiveData<ViewCommand.ShowTextCommand>   observeFinish       () { return emailPrefill  .getValue(); }
    @Override  public LiveData<ViewCommand.ShowListCommand>   observeStatus       () { return emailError    .getValue(); }
    @Override  public LiveData<ViewCommand.ShowListCommand>   observeToast        () { return buttonText    .getValue(); }
    @Override  public LiveData<ViewCommand.ResIdCommand>      observeDialogCommand() { return contactVisibility.getValue(); }
}
