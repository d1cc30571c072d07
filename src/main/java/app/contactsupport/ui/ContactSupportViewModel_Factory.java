/*
 * Builds a ContactSupportViewModelImpl from six providers: five values go to its constructor, and
 * the AnalyticsRepository from memberSource is set afterwards through
 * LocationHistoryInjectorHelper. get() delegates to the static provide method, which can also be
 * called directly with providers, and create() is a static way to build the factory itself.
 */
package app.contactsupport.ui;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.contact_support.ContactSupportViewModelImpl;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import zendesk.ZendeskRepository;
import app.user.UserRepository;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

import app.di3.Factory;

public final class ContactSupportViewModel_Factory implements Factory<ContactSupportViewModelImpl> {
    private final Provider<MelmenoApplication> application;
    private final Provider<ZendeskRepository> repository;
    private final Provider<AuthManager> session;
    /**
     * Supplies the UserRepository, passed fourth to the constructor; memberSource, not this field,
     * supplies the AnalyticsRepository.
     */
    private final Provider<UserRepository> analytics;
    private final Provider<EventBus> dispatcher;
    private final Provider<AnalyticsRepository> memberSource;

    public ContactSupportViewModel_Factory(Provider<MelmenoApplication> application, Provider<ZendeskRepository> repository, Provider<AuthManager> session, Provider<UserRepository> analytics, Provider<EventBus> dispatcher, Provider<AnalyticsRepository> memberSource) {
        this.application = application;
        this.repository = repository;
        this.session = session;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.memberSource = memberSource;
    }

    @Override
    public ContactSupportViewModelImpl get() {
        // Each call resolves every provider again and runs new, so the factory returns a fresh
        // instance per call rather than caching one.
        return provideContactSupportViewModel(this.application, this.repository, this.session, this.analytics, this.dispatcher, this.memberSource);
    }

    public static ContactSupportViewModelImpl provideContactSupportViewModel(Provider<MelmenoApplication> application, Provider<ZendeskRepository> repository, Provider<AuthManager> session, Provider<UserRepository> analytics, Provider<EventBus> dispatcher, Provider<AnalyticsRepository> memberSource) {
        // Provider order here must match the constructor's parameter order; memberSource is left
        // out because its value is injected after construction.
        ContactSupportViewModelImpl instance = new ContactSupportViewModelImpl(application.get(), repository.get(), session.get(), analytics.get(), dispatcher.get());
        // Injection runs only after construction finishes, so code inside the constructor cannot
        // see this injected value.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, memberSource.get());
        return instance;
    }

    public static ContactSupportViewModel_Factory create(Provider<MelmenoApplication> application, Provider<ZendeskRepository> repository, Provider<AuthManager> session, Provider<UserRepository> analytics, Provider<EventBus> dispatcher, Provider<AnalyticsRepository> memberSource) {
        return new ContactSupportViewModel_Factory(application, repository, session, analytics, dispatcher, memberSource);
    }
}
