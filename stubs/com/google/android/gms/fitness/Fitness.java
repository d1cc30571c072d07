// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// app.walk.WalkFitnessDataSourceManager: the entry to this device's sensor feed.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private static final SensorsClient SENSORS = new SensorsClient();

    private Fitness() {
    }

    public static SensorsClient getSensorsClient(Context context, GoogleSignInAccount account) {
        return SENSORS;
    }
}
