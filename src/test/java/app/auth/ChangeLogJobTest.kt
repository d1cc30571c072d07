package app.auth

import androidx.test.core.app.ApplicationProvider
import app.config.DataSourceFactory
import app.config.ConfigRepositoryFactory
import app.config.rest.ConfigMobileTokenRestService
import app.config.rest.ConfigRestService
import app.config.usecase.ChangeLogUseCaseFactory
import app.config.usecase.ConfigByKeyUseCaseFactory
import app.core.ApiResult
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.config.presentation.ChangeLogViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J74: the change log is fetched from the backend and the what's-new dialog's view model shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeLogJobTest {
    @Test
    fun whatsNewShowsTheChangeLog() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        runBlocking { backend.authManager.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }
        val source = DataSourceFactory.provideInstance({ backend.signedIn.create(ConfigRestService::class.java) },
            { backend.signedIn.create(ConfigMobileTokenRestService::class.java) }, { backend.handler }, { backend.dispatchers }, { backend.authManager })
        val repository = ConfigRepositoryFactory.provideInstance { source }
        var changeLog: ChangeLogDto? = null
        runBlocking {
            ChangeLogUseCaseFactory.newInstance({ repository }, { backend.handler }).execute(Unit, CoroutineScope(coroutineContext)) {
                changeLog = (it as ApiResult.Success).data
            }
        }
        val viewModel = ChangeLogViewModelImpl(ConfigByKeyUseCaseFactory.newInstance({ repository }, { backend.handler }))
        viewModel.setChangeLog(changeLog!!)
        viewModel.onStart()
        ShadowLooper.idleMainLooper()
        assertEquals("What's new", viewModel.title.value!!.text)
        assertEquals(changeLog!!.feature, viewModel.features.value)
    }
}
