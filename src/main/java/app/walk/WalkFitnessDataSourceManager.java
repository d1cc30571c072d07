/*
 * Wraps the Fitness SensorsClient for walk tracking. startCollection stores the Google account and
 * searches for distance-delta sources. registerListener subscribes a data point listener to a
 * chosen source, and readTotals removes a listener from the client. No method returns a result:
 * each outcome reaches the FitnessCallback set by setCallback when the task completes, and is
 * dropped if no callback is set. The account field is shared state, so registerListener and
 * readTotals silently do nothing before startCollection has run.
 */
package app.walk;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.Logger;

public final class WalkFitnessDataSourceManager implements FitnessDataSourceManager {
    private final Context context;
    /**
     * Written only by startCollection; while it is null, registerListener and readTotals skip
     * their requests.
     */
    private GoogleSignInAccount account;
    /**
     * Read each time a task completes, not when the request is sent. A callback replaced
     * mid-request therefore receives that request's result, and null means the result is
     * discarded.
     */
    private FitnessCallback callback;

    /**
     * Cancel handler for the source search; it logs and then reports onSourcesCanceled, which
     * carries no exception.
     */
    private static final void findDataSources$onFindCanceled(WalkFitnessDataSourceManager walkFitnessDataSourceManager) {
        Intrinsics.checkNotNullParameter(walkFitnessDataSourceManager, "this$0");
        Logger.log(3, "WalkFitnessDataSourceManager", "findDataSourceForDataType OnCanceled");
        FitnessCallback fitnessCallback = walkFitnessDataSourceManager.callback;
        if (fitnessCallback != null) {
            fitnessCallback.onSourcesCanceled();
        }
    }

    /**
     * Lets a Kotlin Function1 act as a Tasks success listener by invoking it with the task result;
     * the Unit it returns is ignored.
     */
    private static final void findDataSources$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Failure handler for the source search. The log line concatenates getMessage(), so an
     * exception without a message logs "exception = null"; the exception itself is still
     * forwarded.
     */
    private static final void findDataSources$onFindFailed(WalkFitnessDataSourceManager walkFitnessDataSourceManager, Exception exc) {
        Intrinsics.checkNotNullParameter(walkFitnessDataSourceManager, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        Logger.log(3, "WalkFitnessDataSourceManager", "findDataSourceForDataType OnFailure! exception = " + exc.getMessage());
        FitnessCallback fitnessCallback = walkFitnessDataSourceManager.callback;
        if (fitnessCallback != null) {
            fitnessCallback.onSourcesFailed(exc);
        }
    }

    /**
     * Same adapter as findDataSources$lambda$0, here receiving the registration task's Void
     * result.
     */
    private static final void registerListener$lambda$1(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Registration failure: the message is logged, then the exception goes to onRegisterFailed.
     */
    private static final void registerListener$onRegisterFailed(WalkFitnessDataSourceManager walkFitnessDataSourceManager, Exception exc) {
        Intrinsics.checkNotNullParameter(walkFitnessDataSourceManager, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        Logger.log(3, "WalkFitnessDataSourceManager", "registerFitnessDataListener OnFailure, exception = " + exc.getMessage());
        FitnessCallback fitnessCallback = walkFitnessDataSourceManager.callback;
        if (fitnessCallback != null) {
            fitnessCallback.onRegisterFailed(exc);
        }
    }

    /**
     * Registration cancellation is reported through onListenerCanceled, kept apart from
     * onSourcesCanceled, which the search uses.
     */
    private static final void registerListener$onRegisterCanceled(WalkFitnessDataSourceManager walkFitnessDataSourceManager) {
        Intrinsics.checkNotNullParameter(walkFitnessDataSourceManager, "this$0");
        Logger.log(3, "WalkFitnessDataSourceManager", "registerFitnessDataListener onCanceled");
        FitnessCallback fitnessCallback = walkFitnessDataSourceManager.callback;
        if (fitnessCallback != null) {
            fitnessCallback.onListenerCanceled();
        }
    }

    /**
     * Forwards a failure of the listener removal started by readTotals; no log line is written for
     * it.
     */
    private static final void readTotals$onReadFailed(WalkFitnessDataSourceManager walkFitnessDataSourceManager, Exception exc) {
        Intrinsics.checkNotNullParameter(walkFitnessDataSourceManager, "this$0");
        Intrinsics.checkNotNullParameter(exc, "exception");
        FitnessCallback fitnessCallback = walkFitnessDataSourceManager.callback;
        if (fitnessCallback != null) {
            fitnessCallback.onReadFailed(exc);
        }
    }

    public WalkFitnessDataSourceManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void startCollection(GoogleSignInAccount googleSignInAccount) {
        // The null check runs before the assignment, so a null account throws and leaves any
        // earlier account in place.
        Intrinsics.checkNotNullParameter(googleSignInAccount, "googleAccount");
        Logger.log(3, "WalkFitnessDataSourceManager", "findDataSourcesToCollectWalkData");
        // Stored before the search starts, so a receiver of onDataSourcesFound can call
        // registerListener right away.
        account = googleSignInAccount;
        DataType dataType = DataType.TYPE_DISTANCE_DELTA;
        Intrinsics.checkNotNullExpressionValue(dataType, "TYPE_DISTANCE_DELTA");
        // Only TYPE_DISTANCE_DELTA is searched. That type is handed back with the found list,
        // telling the receiver which type to pass to registerListener.
        findDataSources(dataType, 1, googleSignInAccount);
    }

    @Override
    public void setCallback(FitnessCallback fitnessCallback) {
        Intrinsics.checkNotNullParameter(fitnessCallback, "callback");
        this.callback = fitnessCallback;
    }

    /**
     * Builds a query for one data type and one source type, then attaches cancel, success and
     * failure handlers to the resulting task. Nothing is returned; the found list arrives later
     * through the callback.
     */
    private final void findDataSources(DataType dataType, int dataSourceType, GoogleSignInAccount googleSignInAccount) {
        Logger.log(3, "WalkFitnessDataSourceManager", "findDataSourceForDataType " + dataType.getName());
        // addOnCanceledListener returns the same task, so the success and failure handlers
        // attached below also belong to this search.
        Task<List<DataSource>> task = Fitness.getSensorsClient(this.context, googleSignInAccount)
                .findDataSources(new DataSourcesRequest.Builder().setDataTypes(dataType).setDataSourceTypes(dataSourceType).build())
                .addOnCanceledListener(() -> findDataSources$onFindCanceled(this));

        // Local Function1 that captures dataType, so the callback learns which type the sources
        // were found for.
        final class SourcesFoundCallback extends Lambda implements Function1 {
            public final void onSourcesFound(List<DataSource> list) {
                Logger.log(3, "WalkFitnessDataSourceManager",
                        "findDataSourceForDataType OnSuccess! dataSources = " + list);
                // Fetched when the result arrives; with no callback set, the found sources are
                // only logged.
                FitnessCallback fitnessCallback = WalkFitnessDataSourceManager.getCallback(WalkFitnessDataSourceManager.this);
                if (fitnessCallback != null) {
                    // Throws if the task delivered a null list instead of passing null on to the
                    // callback.
                    Intrinsics.checkNotNull(list);
                    fitnessCallback.onDataSourcesFound(dataType, list);
                }
            }

            SourcesFoundCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onSourcesFound((List<DataSource>) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 sourcesFoundCallback = new SourcesFoundCallback();
        // Success goes through the Function1 adapter, while failure calls the static handler
        // directly.
        task.addOnSuccessListener(obj -> findDataSources$lambda$0(sourcesFoundCallback, obj))
                .addOnFailureListener(exc -> findDataSources$onFindFailed(this, exc));
    }

    @Override
    public void registerListener(DataSource dataSource, DataType dataType, OnDataPointListener listener) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        GoogleSignInAccount googleSignInAccount = account;
        // Without an account from startCollection, no request is sent and no callback fires at
        // all.
        if (googleSignInAccount != null) {
            Logger.log(3, "WalkFitnessDataSourceManager", "registerFitnessDataListener");
            // Requests a 30-second sampling rate from the given source. Data points go to
            // listener, which this class does not keep, so the caller must hold it to remove it
            // later through readTotals.
            Task<Void> task = Fitness.getSensorsClient(context, googleSignInAccount)
                    .add(new SensorRequest.Builder().setDataSource(dataSource).setDataType(dataType).setSamplingRate(30L, TimeUnit.SECONDS).build(), listener);

            // Local Function1 that turns the registration task's Void success into
            // onListenerRegistered.
            final class ListenerRegisteredCallback extends Lambda implements Function1 {
                public final void onRegistered(Void unused) {
                    Logger.log(3, "WalkFitnessDataSourceManager", "registerFitnessDataListener OnSuccess!");
                    FitnessCallback fitnessCallback = WalkFitnessDataSourceManager.getCallback(WalkFitnessDataSourceManager.this);
                    if (fitnessCallback != null) {
                        fitnessCallback.onListenerRegistered();
                    }
                }

                ListenerRegisteredCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    onRegistered((Void) obj);
                    return Unit.INSTANCE;
                }
            }
            Function1 registeredCallback = new ListenerRegisteredCallback();
            // Success, failure and cancellation each map to a different FitnessCallback method.
            task.addOnSuccessListener(obj -> registerListener$lambda$1(registeredCallback, obj))
                    .addOnFailureListener(exc -> registerListener$onRegisterFailed(this, exc))
                    .addOnCanceledListener(() -> registerListener$onRegisterCanceled(this));
        }
    }

    @Override
    public void readTotals(OnDataPointListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        GoogleSignInAccount googleSignInAccount = account;
        if (googleSignInAccount != null) {
            // Unsubscribes listener from the sensors client, ending its data points. Only a
            // failure is reported, as onReadFailed; a successful removal produces no callback.
            Fitness.getSensorsClient(context, googleSignInAccount).remove(listener)
                    .addOnFailureListener(exc -> readTotals$onReadFailed(this, exc));
        }
    }

    // Gives the local callback classes access to the current callback.
    public static final FitnessCallback getCallback(WalkFitnessDataSourceManager manager) {
        // Returns null when setCallback has not been called.
        return manager.callback;
    }
}
