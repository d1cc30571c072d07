// Stand-in of firebase-messaging's service (no registry here serves firebase-messaging) for
// com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService: push delivery is an outside service, so
// this is a plain Service whose callbacks the subclass overrides; nothing delivers to it here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
