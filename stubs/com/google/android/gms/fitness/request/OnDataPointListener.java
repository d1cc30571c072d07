// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// com.bralator.melmeno.walk.WalkManagerImpl and app.walk: receives a sensor stream's readings.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
