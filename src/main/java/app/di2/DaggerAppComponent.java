package app.di2;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import base.AppContext;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application component. No annotation processor runs in this build, so this class is written
 * by hand in the shape of Dagger's generated components: module instances, one Provider field a
 * binding (scoped ones wrapped in SingleCheck), and one dagger.android subcomponent a screen.
 *
 * How a part joins, as its classes come into the build:
 * - a binding: a Provider field set in initialize() from the module's factory, e.g.
 *   {@code clockProvider = ClockFactory.create(coreModule);}; a @CoreScope binding is wrapped in
 *   {@code SingleCheck.of(...)}; a class with an @Inject constructor gets {@code () -> new X(a.get())}.
 * - an activity, fragment or service: one line in androidInjectors(), typed as its subcomponent
 *   interface from this package, and a method injectX(X) that sets its @Inject fields (through its
 *   members injector where the tree has one):
 *   {@code put(map, XFragment.class, (XFragmentSubcomponent) this::injectXFragment);}
 * - a view model: one line in viewModels(); AppViewModelFactory reads that map.
 * - a worker: one line in workers(); WorkerFactoryImpl reads that map.
 */
public final class DaggerAppComponent implements AndroidInjector<AppContext> {
  private final AppContext application;

  private DaggerAppComponent(AppContext application) {
    this.application = application;
    initialize();
  }

  public static Factory factory() {
    return new Factory();
  }

  private void initialize() {
  }

  private Context context() {
    return application;
  }

  /** Activities, fragments and services by class: one subcomponent each. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    return map;
  }

  private <T> DispatchingAndroidInjector<T> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectors(), java.util.Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(AppContext instance) {
    instance.androidInjector = dispatchingAndroidInjector();
  }

  private static <T> void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> key, AndroidInjector<T> subcomponent) {
    map.put(key, () -> new SubcomponentFactory<>(subcomponent));
  }

  /** The Builder of a screen's subcomponent: seeds the instance, then hands the subcomponent out. */
  private static final class SubcomponentFactory<T> extends AndroidInjector.Builder<T> {
    private final AndroidInjector<T> subcomponent;

    SubcomponentFactory(AndroidInjector<T> subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public void seedInstance(T instance) {
      Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<T> build() {
      return subcomponent;
    }
  }

  public static final class Factory {
    private Factory() {
    }

    @SuppressWarnings("unchecked")
    public <T extends AppContext> AndroidInjector<T> create(T application) {
      Preconditions.checkNotNull(application);
      return (AndroidInjector<T>) (AndroidInjector<?>) new DaggerAppComponent(application);
    }
  }
}
