// Stand-in of the Appsee SDK (com.appsee): callback argument of AppseeListener, for app.core.AppseeTracker.
package com.appsee;

public class AppseeSessionEndingInfo {
}
