package app.telvonia;

import ay.a_2;

import com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register.TelvoNiaReadyToRegisterViewModelImpl;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import base.LocationHistoryInjectorHelper;

import app.di3.e_2;

/**
 * Builds the view model by passing AuthManager to the constructor, then injecting
 * AnalyticsRepository afterwards.
 */
public final class TelvoNiaReadyToRegisterViewModelImpl_Factory implements e_2<TelvoNiaReadyToRegisterViewModelImpl> {
  private final a_2<AuthManager> tagRepositoryProvider;

  private final a_2<AnalyticsRepository> sessionProvider;

  public TelvoNiaReadyToRegisterViewModelImpl_Factory(a_2<AuthManager> tagRepositoryProvider,
      a_2<AnalyticsRepository> sessionProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TelvoNiaReadyToRegisterViewModelImpl get() {
    // Each call builds a new instance; nothing here caches or reuses one.
    return newInstance(tagRepositoryProvider, sessionProvider);
  }

  public static TelvoNiaReadyToRegisterViewModelImpl_Factory create(
      a_2<AuthManager> tagRepositoryProvider,
      a_2<AnalyticsRepository> sessionProvider) {
    return new TelvoNiaReadyToRegisterViewModelImpl_Factory(tagRepositoryProvider, sessionProvider);
  }

  public static TelvoNiaReadyToRegisterViewModelImpl newInstance(a_2<AuthManager> tagRepositoryProvider,
      a_2<AnalyticsRepository> sessionProvider) {
    // AnalyticsRepository is not a constructor argument. It is set through the helper on the next
    // line, so the constructor runs before it is present and must not rely on it.
    TelvoNiaReadyToRegisterViewModelImpl instance = new TelvoNiaReadyToRegisterViewModelImpl(tagRepositoryProvider.get());
    LocationHistoryInjectorHelper.inject(instance, sessionProvider.get());
    return instance;
  }
}
