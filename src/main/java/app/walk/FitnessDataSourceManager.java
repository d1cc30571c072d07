/*
 * Contract for finding Fitness sensor sources and subscribing listeners to them. In
 * WalkFitnessDataSourceManager, registerListener and readTotals do nothing until startCollection
 * has supplied an account.
 */
package app.walk;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.OnDataPointListener;

public interface FitnessDataSourceManager {
    void registerListener(DataSource dataSource, DataType dataType, OnDataPointListener listener);
    void startCollection(GoogleSignInAccount googleSignInAccount);

    void readTotals(OnDataPointListener listener);
    void setCallback(FitnessCallback fitnessCallback);

}
