package base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application base: runs the injector of {@link #injectorSource()} on itself in onCreate,
 * hands activities, fragments and services their injectors, and reports the process lifecycle as
 * onAppForeground / onAppBackground.
 */
public abstract class AppContext extends Application implements HasAndroidInjector {
    private static AppContext instance;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    public static AppContext get() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ((AndroidInjector<AppContext>) injectorSource()).inject(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                onAppForeground();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                onAppBackground();
            }
        });
    }

    protected abstract AndroidInjector<? extends AppContext> injectorSource();

    protected abstract void onAppForeground();

    protected abstract void onAppBackground();

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
