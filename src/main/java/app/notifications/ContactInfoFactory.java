package app.notifications;

import app.mobile.data.MobileRepository;

import ay.a_2;

import app.di3.e_2;

/**
 * Field names do not follow their types: the lone provider supplies a MobileRepository, and the
 * view model built is NotificationManagementViewModel.
 */
public final class ContactInfoFactory implements e_2<NotificationManagementViewModel> {
    private final a_2<MobileRepository> provider;

    public ContactInfoFactory(a_2<MobileRepository> provider) {
        this.provider = provider;
    }

    public static ContactInfoFactory create(a_2<MobileRepository> provider) {
        return new ContactInfoFactory(provider);
    }

    /**
     * Builds a new view model on every call, reading the repository from the provider at that
     * moment.
     */
    public static NotificationManagementViewModel newContactInfo(a_2<MobileRepository> provider) {
        return new NotificationManagementViewModel(provider.get());
    }

    @Override
    public NotificationManagementViewModel get() {
        return newContactInfo(this.provider);
    }
}
