package app.pet.data;

import android.content.SharedPreferences;

import com.bralator.common.room.MelmenoDatabase;

/**
 * Every get() builds a new PetLocalDataSource; no instance is cached here.
 */
public final class PetLocalDataSourceFactory implements yw.e_2<PetLocalDataSource> {
  private final ay.a_2<SharedPreferences> petPrefsProvider;

  private final ay.a_2<SharedPreferences> ralbeViaPrefsProvider;

  private final ay.a_2<MelmenoDatabase> databaseProvider;

  public PetLocalDataSourceFactory(ay.a_2<SharedPreferences> petPrefsProvider,
      ay.a_2<SharedPreferences> ralbeViaPrefsProvider,
      ay.a_2<MelmenoDatabase> databaseProvider) {
    this.petPrefsProvider = petPrefsProvider;
    this.ralbeViaPrefsProvider = ralbeViaPrefsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PetLocalDataSource get() {
    return newInstance(petPrefsProvider, ralbeViaPrefsProvider, databaseProvider);
  }

  public static PetLocalDataSourceFactory create(ay.a_2<SharedPreferences> petPrefsProvider,
      ay.a_2<SharedPreferences> ralbeViaPrefsProvider,
      ay.a_2<MelmenoDatabase> databaseProvider) {
    return new PetLocalDataSourceFactory(petPrefsProvider, ralbeViaPrefsProvider, databaseProvider);
  }

  public static PetLocalDataSource newInstance(ay.a_2<SharedPreferences> petPrefs,
      ay.a_2<SharedPreferences> ralbeViaPrefs, ay.a_2<MelmenoDatabase> database) {
    // Both preference providers go through yw.d_2.a. The database provider is resolved right away
    // with get(), so construction requires a database instance.
    return new PetLocalDataSource(yw.d_2.a(petPrefs), yw.d_2.a(ralbeViaPrefs), database.get());
  }
}
