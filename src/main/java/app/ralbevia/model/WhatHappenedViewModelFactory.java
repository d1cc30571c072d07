/*
 * Builds a WhatHappenedViewModelImpl from four providers, so callers can get an instance without
 * wiring it by hand. get and the static injectInstance do the same work, and create simply wraps
 * the constructor. Each call to get asks every provider for a value and builds a new instance, so
 * the factory itself holds no view model.
 */
package app.ralbevia.model;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.create_post.WhatHappenedViewModelImpl;

import analytics.AnalyticsRepository;
import app.auth.AuthManager;
import base.LocationHistoryInjectorHelper;
import app.di3.Factory;
import javax.inject.Provider;
import app.user.UserRepository;

public final class WhatHappenedViewModelFactory implements Factory<WhatHappenedViewModelImpl> {
   private final Provider<MelmenoApplication> application;
   private final Provider<AuthManager> repository;
   /**
    * Despite its name, this field holds the UserRepository provider. The repository field holds
    * the AuthManager provider, and the session field holds the AnalyticsRepository provider.
    */
   private final Provider<UserRepository> analytics;
   private final Provider<AnalyticsRepository> session;

   public WhatHappenedViewModelFactory(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> repository,
      Provider<UserRepository> analytics,
      Provider<AnalyticsRepository> session
   ) {
      this.application = application;
      this.repository = repository;
      this.analytics = analytics;
      this.session = session;
   }

   @Override
   public WhatHappenedViewModelImpl get() {
      return injectInstance(this.application, this.repository, this.analytics, this.session);
   }

   public static WhatHappenedViewModelFactory create(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> repository,
      Provider<UserRepository> analytics,
      Provider<AnalyticsRepository> session
   ) {
      return new WhatHappenedViewModelFactory(application, repository, analytics, session);
   }

   public static WhatHappenedViewModelImpl injectInstance(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> repository,
      Provider<UserRepository> analytics,
      Provider<AnalyticsRepository> session
   ) {
      // Only three values are passed to the constructor. The AnalyticsRepository is set
      // afterwards, so it is not yet present while the constructor runs.
      WhatHappenedViewModelImpl instance = new WhatHappenedViewModelImpl(application.get(), repository.get(), analytics.get());
      // The analytics repository is set through a helper before the instance is returned, so
      // callers always receive it already filled in.
      LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, session.get());
      return instance;
   }
}
