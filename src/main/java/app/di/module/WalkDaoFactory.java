/*
 * Adapts the module's DAO method to Dagger's Factory interface. get() takes the MelmenoDatabase
 * from its provider, passes it to the module and rejects a null result. The static create,
 * provideInstance and proxy methods follow the same path.
 */
package app.di.module;

import app.walk.data.WalkDao;

import com.bralator.common.room.MelmenoDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkDaoFactory implements Factory<WalkDao> {
  private final AppProvidesModule module;

  private final Provider<MelmenoDatabase> databaseProvider;

  public WalkDaoFactory(AppProvidesModule module, Provider<MelmenoDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static WalkDao proxyProvideWalkDao(AppProvidesModule instance, MelmenoDatabase database) {
    return Preconditions.checkNotNull(instance.provideWalkDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WalkDaoFactory create(AppProvidesModule module,
      Provider<MelmenoDatabase> databaseProvider) {
    return new WalkDaoFactory(module, databaseProvider);
  }

  /**
   * Asks the database provider once per call and passes the result to the module, which wraps it
   * in a new WalkDaoImpl.
   */
  public static WalkDao provideInstance(AppProvidesModule module,
      Provider<MelmenoDatabase> databaseProvider) {
    return proxyProvideWalkDao(module, databaseProvider.get());
  }

  @Override
  public WalkDao get() {
    return provideInstance(module, databaseProvider);
  }
}
