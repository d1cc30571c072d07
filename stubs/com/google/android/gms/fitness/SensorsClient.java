// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// app.walk.WalkFitnessDataSourceManager: the device's fitness sensor feed. The device is not rebuilt:
// this one has no fitness sensors, so no data source is found, none can be listened to, and the walk
// falls back to GPS distance as the app does on such phones.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class SensorsClient {
    private final List<DataSource> sources = new ArrayList<>();
    private final List<OnDataPointListener> listeners = new ArrayList<>();

    SensorsClient() {
    }

    public synchronized Task<List<DataSource>> findDataSources(DataSourcesRequest request) {
        final List<DataSource> found = new ArrayList<>();
        for (DataSource source : sources) {
            if (request.matches(source)) {
                found.add(source);
            }
        }
        return Tasks.forResult(found);
    }

    public synchronized Task<Void> add(SensorRequest request, OnDataPointListener listener) {
        if (!sources.contains(request.getDataSource())) {
            return Tasks.forException(new IllegalArgumentException("No such data source on this device"));
        }
        listeners.add(listener);
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> remove(OnDataPointListener listener) {
        return Tasks.forResult(listeners.remove(listener));
    }
}
