package app.jallenor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.auth.AuthManager
import app.backupprefs.NoBackupPreferences
import app.chat.PetVisibility
import app.core2.CoroutineDispatchers
import app.core2.InstallIdProvider
import app.event.EventType
import app.event.FeatureStore
import app.network.NetworkModule
import app.network.api2.AuthApi
import auth.TokenRefresher
import auth.TokenRepository
import backend.BackendServer
import chat.api.ChatApi
import com.auth0.android.jwt.JWT
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.config.dto.FeatureDto
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto
import com.bralator.melmeno.direct_messaging.domain.model.SendMessageDto
import injection.CommunicationModule
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J40: a message one user sends over the STOMP socket reaches the other user of the conversation. */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest {
    private val network = NetworkModule()

    private inner class User(email: String, name: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = network.provideRetrofit()
        val mapper = ErrorResponseMapper(network.provideErrorConverter(retrofit))
        val authApi = retrofit.create(AuthApi::class.java)
        val account = runBlocking { authApi.signUp(LocalSignUpDto(email, name, "secret")).body()!! }
        val tokens = TokenRepository { context.getSharedPreferences(email, Context.MODE_PRIVATE) }.apply {
            storeTokens(JWT(account.token.refreshToken), JWT(account.token.accessToken))
        }
        val refresher = TokenRefresher({ authApi }, tokens, mapper)
        val authManager = AuthManager(
            CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Unconfined), OkHttpClient(), { authApi },
            { error("unused") }, BackendRequestHandler(mapper), tokens, { error("unused") }, { error("unused") },
            { error("unused") }, EventBus.getDefault(), InstallIdProvider(NoBackupPreferences(context)), { error("unused") },
            { error("unused") }, { error("unused") }, { error("unused") }, mapper, NoFeatures, { retrofit }, { OkHttpClient() }, context
        )
        val client = CommunicationModule().provideStompManager(MelmenoStompClientImpl(tokens, refresher, authManager)).apply {
            val opened = CountDownLatch(1)
            connect({ opened.countDown() }, { throw it }, {})
            assertTrue(opened.await(10, TimeUnit.SECONDS))
        }
        val chats: ChatApi = CommunicationModule().provideCommunicationRestService(retrofit.newBuilder().client(
            OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", tokens.authorizationHeader.value).build()) }.build()
        ).build())
    }

    @Test
    fun messageSentByOneUserArrivesToTheOther() {
        val server = BackendServer.start()
        try {
            val ann = User("ann@example.org", "Ann Lee")
            val bob = User("bob@example.org", "Bob Ray")
            val conversation = runBlocking { ann.chats.createChat(PetVisibility.PRIVATE, bob.account.user.userId) }
            val received = CountDownLatch(1)
            var message: MessageDto? = null
            bob.client.observeMessages(conversation.id, { message = it; received.countDown() }, { throw it })
            // Bob's subscription may reach the broker after a first send, so Ann sends until he hears it.
            repeat(50) {
                if (received.count > 0) ann.client.sendMessage(conversation.id, SendMessageDto(message = "Hello Bob"), {}, { throw it })
                received.await(200, TimeUnit.MILLISECONDS)
            }
            assertEquals("Hello Bob", message?.message)
            assertEquals(ann.account.user.userId, message?.user?.id)
            ann.client.closeConnection()
            bob.client.closeConnection()
        } finally {
            server.stop()
        }
    }

    private object NoFeatures : FeatureStore {
        override fun isEnabled(eventType: EventType) = false
        override fun replaceFeatures(features: MutableList<FeatureDto>) {}
        override fun isCoreEnabled() = false
        override fun clear() {}
    }
}
