/*
 * Receives the results of the asynchronous Fitness requests: sources found, listener registered,
 * and each failure or cancellation.
 */
package app.walk;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public interface FitnessCallback {
    void onSourcesFailed(Exception exc);
    void onListenerCanceled();
    void onListenerRegistered();
    void onSourcesCanceled();
    void onDataSourcesFound(DataType dataType, List<DataSource> list);
    void onReadFailed(Exception exc);
    void onRegisterFailed(Exception exc);
}
