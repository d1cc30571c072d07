/*
 * Static helper that stores the given ViewModelProvider.Factory in the activity's viewModelFactory
 * field; it keeps no state of its own.
 */
package app.sydaren;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity;

public final class JalleNorActivityMembersInjector {
  public static void injectViewModelFactory(JalleNorActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
