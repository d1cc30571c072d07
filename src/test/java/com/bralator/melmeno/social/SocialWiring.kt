package com.bralator.melmeno.social

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.core2.CoroutineDispatchers
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.social2.SocialLocalDataSourceFactory
import app.social2.SocialRemoteDataSourceFactory
import app.social2.SocialRepositoryFactory
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import social.di.SocialModule
import java.time.Duration
import android.app.Activity
import android.view.View
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import com.bralator.melmeno.MelmenoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** The social part's classes joined as the app's factories join them, against the backend stand-in (tests only). */
object SocialWiring {
    val retrofit get() = NetworkModule().provideRetrofit()
    val handler get() = BackendRequestHandler(ErrorResponseMapper(NetworkModule().provideErrorConverter(retrofit)))
    val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)

    fun socialRepository(user: Retrofit = retrofit) = SocialRepositoryFactory.create(
        SocialRemoteDataSourceFactory.create({ SocialModule().provideSocialPrefsApi(user) }, { SocialModule().provideSocialApi(user) }, { handler }, { dispatchers }),
        SocialLocalDataSourceFactory.create { SocialModule().provideSocialPreferences(ApplicationProvider.getApplicationContext()) }).get()

    /** Signs a user up; returns the user id and a Retrofit that sends the user's token. */
    fun signUp(email: String, name: String): Pair<String, Retrofit> = runBlocking {
        val user = retrofit.create(AuthApi::class.java).signUp(LocalSignUpDto(email, name, "secret")).body()!!
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + user.token.accessToken).build())
        }.build()
        user.user.userId to retrofit.newBuilder().client(client).build()
    }

    /** Runs the main looper until the condition holds (background requests post their results there). */
    fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}

/** Base of the social screen tests: the backend stand-in for the class, users signed up through the real MelmenoApplication. */
abstract class SocialScreens : app.auth.BackendJob() {
    val app: MelmenoApplication get() = ApplicationProvider.getApplicationContext()

    /** Signs [email] up (or in) through the app: the user the screens then act for; returns the user id. */
    fun signUp(email: String, name: String) = session(email) { app.authManager.signUp(LocalSignUpDto(email, name, "secret")) }
    fun signIn(email: String) = session(email) { app.authManager.signIn(LocalLoginAuthenticationDto(email, "secret")) }

    /** The main screen of [email] (signed in, with a phone), on the bottom navigation's [tab]. */
    fun mainScreen(email: String, tab: Int): MainActivity {
        server.users.get(signIn(email)).phone = "6641234567"
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
            var polls = 0 // the first tab, then a second for what its start posts
            await { ++polls > 10 && supportFragmentManager.findFragmentById(R.id.mainContainer) != null }
            findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = tab
        }
    }

    /** Waits until a shown view of [activity] (or of the main screen's [tab] fragment) carries [text]; returns it. */
    fun shown(activity: MainActivity, tab: String, text: String) =
        shown(activity, text) { activity.supportFragmentManager.findFragmentByTag(tab)?.view }

    fun shown(activity: Activity, text: String, root: () -> View? = { activity.window.decorView }): View {
        val views = { ArrayList<View>().also { root()?.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown } }
        await { views().isNotEmpty() }
        return views().first()
    }

    private fun session(email: String, call: suspend () -> Any): String {
        val session = CoroutineScope(Dispatchers.IO).async { call() }
        await { session.isCompleted }
        return server.users.all.values.single { it.email == email }.id
    }
}
