/*
 * Dagger factory that supplies a BillingManager2 by passing a context, a user repository and an
 * auth manager to ServiceModule.createAuthService. get() goes through the static provide, which
 * draws one value from each of the three providers per call. provideAuthService then makes the
 * module call and rejects a null result. The static create and provide methods let generated code
 * use the factory either as an instance or without one.
 */
package app.di2;

import android.content.Context;

import app.user.UserRepository;
import app.premium.BillingManager2;
import app.auth.AuthManager;

public final class BillingManager2Factory implements dagger.internal.Factory<BillingManager2> {
  private final ServiceModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AuthManager> authManagerProvider;

  public BillingManager2Factory(ServiceModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public BillingManager2 get() {
    return provide(module, contextProvider, userRepositoryProvider, authManagerProvider);
  }

  public static BillingManager2Factory create(ServiceModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AuthManager> authManagerProvider) {
    return new BillingManager2Factory(module, contextProvider, userRepositoryProvider, authManagerProvider);
  }

  public static BillingManager2 provide(ServiceModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AuthManager> authManagerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // user repository, auth manager. Each call asks them again, so any reuse of instances comes
    // from the providers and not from this factory.
    return provideAuthService(module, contextProvider.get(), userRepositoryProvider.get(), authManagerProvider.get());
  }

  public static BillingManager2 provideAuthService(ServiceModule instance, Context context,
      UserRepository userRepository, AuthManager authManager) {
    // A null from createAuthService makes checkNotNull throw a NullPointerException with this
    // message instead of handing null to the injection site.
    return dagger.internal.Preconditions.checkNotNull(instance.createAuthService(context, userRepository, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
