package app.contactsupport.ui;

import ay.a_2;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.contact_support.ContactSupportViewModelImpl;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import zendesk.ZendeskRepository;
import app.user.UserRepository;

import base.LocationHistoryInjectorHelper;

import events.EventBus;

import app.di3.e_2;

/**
 * Builds a ContactSupportViewModelImpl from six providers. Providers are kept, not resolved, so
 * each get() constructs a new view model.
 */
public final class ContactSupportViewModel_Factory implements e_2<ContactSupportViewModelImpl> {
    private final a_2<MelmenoApplication> application;
    private final a_2<ZendeskRepository> repository;
    private final a_2<AuthManager> session;
    private final a_2<UserRepository> analytics;
    private final a_2<EventBus> dispatcher;
    private final a_2<AnalyticsRepository> memberSource;

    public ContactSupportViewModel_Factory(a_2<MelmenoApplication> application, a_2<ZendeskRepository> repository, a_2<AuthManager> session, a_2<UserRepository> analytics, a_2<EventBus> dispatcher, a_2<AnalyticsRepository> memberSource) {
        this.application = application;
        this.repository = repository;
        this.session = session;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.memberSource = memberSource;
    }

    @Override
    public ContactSupportViewModelImpl get() {
        // Arguments are passed by position. Keep this order in step with
        // provideContactSupportViewModel's parameters.
        return provideContactSupportViewModel(this.application, this.repository, this.session, this.analytics, this.dispatcher, this.memberSource);
    }

    public static ContactSupportViewModelImpl provideContactSupportViewModel(a_2<MelmenoApplication> application, a_2<ZendeskRepository> repository, a_2<AuthManager> session, a_2<UserRepository> analytics, a_2<EventBus> dispatcher, a_2<AnalyticsRepository> memberSource) {
        // Only five dependencies go to the constructor. The AnalyticsRepository is injected
        // afterwards, so it is not set while the constructor runs.
        ContactSupportViewModelImpl instance = new ContactSupportViewModelImpl(application.get(), repository.get(), session.get(), analytics.get(), dispatcher.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, memberSource.get());
        return instance;
    }

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public static ContactSupportViewModel_Factory create(a_2<MelmenoApplication> application, a_2<ZendeskRepository> repository, a_2<AuthManager> session, a_2<UserRepository> analytics, a_2<EventBus> dispatcher, a_2<AnalyticsRepository> memberSource) {
        return new ContactSupportViewModel_Factory(application, repository, session, analytics, dispatcher, memberSource);
    }
}
