/*
 * Service base that adds nothing: onDestroy only calls the platform implementation.
 */
package app.core2;

import android.app.Service;

public abstract class BaseService extends Service {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
