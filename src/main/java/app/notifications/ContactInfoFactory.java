/*
 * Dependency-injection factory that builds a NotificationManagementViewModel from a
 * MobileRepository provider; get() and the static newContactInfo both take one repository from the
 * provider and pass it to the view model constructor, so each call yields a new view model.
 */
package app.notifications;

import app.mobile.data.MobileRepository;

import javax.inject.Provider;

import app.di3.Factory;

public final class ContactInfoFactory implements Factory<NotificationManagementViewModel> {
    private final Provider<MobileRepository> provider;

    public ContactInfoFactory(Provider<MobileRepository> provider) {
        this.provider = provider;
    }

    public static ContactInfoFactory create(Provider<MobileRepository> provider) {
        return new ContactInfoFactory(provider);
    }

    public static NotificationManagementViewModel newContactInfo(Provider<MobileRepository> provider) {
        return new NotificationManagementViewModel(provider.get());
    }

    @Override
    public NotificationManagementViewModel get() {
        return newContactInfo(this.provider);
    }
}
