/*
 * Sets a PermissionsFragment's navigator by plain field assignment, replacing any value already
 * there.
 */
package app.permissions.injection;

import com.bralator.melmeno.permissions.ui.PermissionsFragment;

import navigation.Navigator;

public final class PermissionsFragmentInjector {
  public static void injectNavigator(PermissionsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
