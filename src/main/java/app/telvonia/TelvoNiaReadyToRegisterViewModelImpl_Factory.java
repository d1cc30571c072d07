/*
 * Builds TelvoNiaReadyToRegisterViewModelImpl instances from two providers. get() delegates to
 * newInstance, which constructs the view model with the AuthManager from tagRepositoryProvider. It
 * then hands the view model and an AnalyticsRepository to LocationHistoryInjectorHelper.inject.
 */
package app.telvonia;

import javax.inject.Provider;

import com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register.TelvoNiaReadyToRegisterViewModelImpl;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class TelvoNiaReadyToRegisterViewModelImpl_Factory implements Factory<TelvoNiaReadyToRegisterViewModelImpl> {
  private final Provider<AuthManager> tagRepositoryProvider;

  private final Provider<AnalyticsRepository> sessionProvider;

  public TelvoNiaReadyToRegisterViewModelImpl_Factory(Provider<AuthManager> tagRepositoryProvider,
      Provider<AnalyticsRepository> sessionProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TelvoNiaReadyToRegisterViewModelImpl get() {
    // Both providers are queried anew on each call, so each get() yields a new view model.
    return newInstance(tagRepositoryProvider, sessionProvider);
  }

  public static TelvoNiaReadyToRegisterViewModelImpl_Factory create(
      Provider<AuthManager> tagRepositoryProvider,
      Provider<AnalyticsRepository> sessionProvider) {
    // The returned factory only stores the providers; nothing is resolved until get() is called.
    return new TelvoNiaReadyToRegisterViewModelImpl_Factory(tagRepositoryProvider, sessionProvider);
  }

  public static TelvoNiaReadyToRegisterViewModelImpl newInstance(Provider<AuthManager> tagRepositoryProvider,
      Provider<AnalyticsRepository> sessionProvider) {
    TelvoNiaReadyToRegisterViewModelImpl instance = new TelvoNiaReadyToRegisterViewModelImpl(tagRepositoryProvider.get());
    // inject runs after the constructor returns, so it receives a constructed instance.
    LocationHistoryInjectorHelper.inject(instance, sessionProvider.get());
    return instance;
  }
}
