package com.bralator.melmeno.blocked_users

import androidx.test.core.app.ApplicationProvider
import app.dialog.PendingAction
import app.event.FeatureStore
import app.network.api2.UserApi
import app.user.RepositoryFactory
import app.user.UserPreferences
import app.user.UserRepository
import backend.BackendServer
import com.bralator.melmeno.social.SocialWiring
import com.bralator.melmeno.ui.InfoActionExtraData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** J38: the blocked-users view model lists whom the user blocked and unblocks them. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersJobTest {
    @Test
    fun listsAndUnblocksABlockedUser() {
        val server = BackendServer.start()
        try {
            val (bob, _) = SocialWiring.signUp("bob@example.org", "Bob Ray")
            val (_, ann) = SocialWiring.signUp("ann@example.org", "Ann Lee")
            val api = ann.create(UserApi::class.java)
            runBlocking { api.blockUser(bob) }
            // the premium feature store is not read on this path
            val features = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureStore::class.java)) { _, _, _ -> null } as FeatureStore
            val users = UserRepository(UserPreferences(ApplicationProvider.getApplicationContext()),
                RepositoryFactory.newInstance({ api }, { SocialWiring.dispatchers }, { SocialWiring.handler }), features, SocialWiring.dispatchers)
            val viewModel = BlockedUsersViewModel(users)
            viewModel.onStart2()
            SocialWiring.awaitMain { viewModel.blockedUsers.value != null }
            assertEquals(listOf("Bob Ray"), viewModel.blockedUsers.value!!.map { it.name })
            viewModel.showUnblockConfirmation(viewModel.blockedUsers.value!!.single())
            viewModel.handlePopupAction(InfoActionExtraData("unblock", PendingAction.UNBLOCK_USER))
            SocialWiring.awaitMain { viewModel.blockedUsers.value!!.isEmpty() }
            assertTrue(runBlocking { api.getBlockedUsers() }.body()!!.data.isEmpty())
        } finally {
            server.stop()
        }
    }
}
