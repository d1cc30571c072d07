/*
 * Contract for a named source that loads its content as an RxJava Observable of strings and
 * accepts Callback subscribers.
 */
package app.contract;

import io.reactivex.Observable;

public interface ContentSource {
    public String getName();

    public Observable<String> load();

    public void subscribe(Callback callback);
    public static interface Callback {

    }
}
