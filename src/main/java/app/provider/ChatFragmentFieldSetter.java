/*
 * Static setters that assign coroutine dispatchers, a location provider, a user repository and a
 * view-model factory to the public fields of a SocialLocationFragment. Each only stores its
 * argument; nothing is validated or returned.
 */
package app.provider;

import androidx.lifecycle.ViewModelProvider;

import app.core2.CoroutineDispatchers;
import app.location2.LocationProvider;
import app.user.UserRepository;

public final class ChatFragmentFieldSetter {
   public static void setDispatchers(SocialLocationFragment host, CoroutineDispatchers dispatchers) {
      host.dispatchers = dispatchers;
   }

   public static void setLocationManager(SocialLocationFragment host, LocationProvider locationManager) {
      host.locationManager = locationManager;
   }

   public static void setUserRepository(SocialLocationFragment host, UserRepository userRepository) {
      host.userRepository = userRepository;
   }

   public static void setViewModelFactory(SocialLocationFragment host, ViewModelProvider.Factory viewModelFactory) {
      host.viewModelFactory = viewModelFactory;
   }
}
