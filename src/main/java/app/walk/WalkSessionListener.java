/*
 * Notified when a walk session is saved, with a SignalStrength value.
 */
package app.walk;

import app.core.SignalStrength;

public interface WalkSessionListener {
   void onSessionSaved(SignalStrength signalStrength);
}
