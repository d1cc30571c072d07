package app.di2;

import android.content.Context;

import app.clock.Clock;
import app.clock.SystemClock2;
import app.contacts.ContactLookup;
import app.contacts.ContactsResolver;
import app.core.CountryCodeProvider;
import app.core.NetworkCountryProvider;
import app.core2.CoroutineDispatchers;
import app.core2.RxSchedulers;
import permissions.PermissionItemsBuilder;
import app.timer.AppTimer;
import app.timer.HandlerAppTimer;
import com.bralator.melmeno.MelmenoApplication;
import okhttp3.OkHttpClient;

public final class AppModule {
    /**
     * Each call builds a new instance. The arguments follow the constructor's parameter order, so
     * swapping a(), b() and c() swaps their roles.
     */
    public CoroutineDispatchers provideCoroutineDispatchers() {
        return new CoroutineDispatchers(bz.v0_2.a(),
                bz.v0_2.b(),
                bz.v0_2.c());
    }

    public CountryCodeProvider provideCountryCodeProvider(Context context) {
        sy.l_2.g(context, "context");
        return new NetworkCountryProvider(context);
    }

    public tz.c_2 provideEventBus() {
        tz.d_2 builder = tz.c_2.b();
        builder.e(false);
        builder.g(true);
        builder.f(false);
        tz.c_2 eventBus = builder.a();
        sy.l_2.f(eventBus, "build(...)");
        return eventBus;
    }

    /**
     * Takes the application itself rather than the plain Context the other providers accept.
     */
    public ContactLookup provideContactLookup(MelmenoApplication application) {
        sy.l_2.g(application, "application");
        return new ContactsResolver(application);
    }

    public PermissionItemsBuilder providePermissionItemsBuilder(Context context) {
        sy.l_2.g(context, "context");
        return new PermissionItemsBuilder(context);
    }

    public ew.u_2 providePicasso(Context appContext,
                                 OkHttpClient client) {
        sy.l_2.g(appContext, "appContext");
        sy.l_2.g(client, "client");
        // The size argument is 200 * 1024 * 1024 = 209,715,200, computed in int and below
        // Integer.MAX_VALUE.
        ew.u_2 picasso = new ew.u_2.b_2(appContext)
                .b(new ew.t_2(client))
                .c(new ew.n_2(200 * 1024 * 1024))
                .a();
        sy.l_2.f(picasso, "build(...)");
        return picasso;
    }

    public RxSchedulers provideRxSchedulers() {
        // The arguments follow RxSchedulers' order: computation, then io, then main thread.
        zw.m_2 computation = yx.a_2.a();

        sy.l_2.f(computation, "computation(...)");
        zw.m_2 io = yx.a_2.b();
        sy.l_2.f(io, "io(...)");
        zw.m_2 mainThread = bx.a_2.a();
        sy.l_2.f(mainThread, "mainThread(...)");
        return new RxSchedulers(computation, io, mainThread);
    }

    /**
     * Returns a new HandlerAppTimer on every call; nothing here caches it.
     */
    public AppTimer provideAppTimer() {
        return new HandlerAppTimer();
    }

    /**
     * Returns a new SystemClock2 on every call; nothing here caches it.
     */
    public Clock provideClock() {
        return new SystemClock2();
    }
}
