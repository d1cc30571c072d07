package app.di2;

import app.clock.Clock;
import app.clock.SystemClock;
import app.core2.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The module behind ClockFactory and RxSchedulersFactory: a new instance on every call.
 */
public final class CoreModule {
    public Clock clock() {
        return new SystemClock();
    }

    public RxSchedulers rxSchedulers() {
        return new RxSchedulers(Schedulers.computation(), Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
