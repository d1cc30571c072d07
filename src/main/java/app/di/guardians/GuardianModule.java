/*
 * Supplies the guardian dependencies: a private preferences file named guardians, and an
 * InviteRepository built on a Retrofit-created InviteApi.
 */
package app.di.guardians;

import android.content.Context;
import android.content.SharedPreferences;

import app.invites.data.InviteRepository;
import invitedata.InviteRepositoryImpl;

import retrofit2.Retrofit;

import invites.InviteApi;

/**
 * Dagger module to provide instances for the guardian module.
 */
public final class GuardianModule {
    /**
     * MODE_PRIVATE limits the file to this app. Android returns the same SharedPreferences object
     * for a repeated name within a process.
     */
    public final SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("guardians", Context.MODE_PRIVATE);
    }

    /**
     * Calls provideApi itself rather than taking an InviteApi parameter, so every repository gets
     * its own service from retrofit.create.
     */
    public final InviteRepository provideRepository(Retrofit retrofit) {
        return new InviteRepositoryImpl(provideApi(retrofit));
    }

    public final InviteApi provideApi(Retrofit retrofit) {
        return retrofit.create(InviteApi.class);
    }
}
