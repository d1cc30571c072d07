/*
 * Dependency-injection factory for UserPreferences. get and the static newInstance build a new
 * instance from the provider's Context, so each call reloads the stored user in the constructor.
 */
package app.user;

import android.content.Context;

import app.di3.Factory;
import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public UserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return newInstance(contextProvider);
  }

  public static UserPreferencesFactory create(Provider<Context> contextProvider) {
    return new UserPreferencesFactory(contextProvider);
  }

  public static UserPreferences newInstance(Provider<Context> context) {
    return new UserPreferences(context.get());
  }
}
