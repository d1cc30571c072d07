package app.core

import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.error.ApiException
import com.bralator.melmeno.backend.dto.ErrorResponseDto
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class EventDeliveryTest {

    @Test
    fun eventReachesEachObserverOnceAndNotObserversThatCameLater() {
        val events = EventLiveData<String>()
        events.post("before")
        val seen = mutableListOf<String>()
        events.observeForever { seen.add(it) }
        events.post("first")
        events.send("second")
        val late = mutableListOf<String>()
        events.observeForever { late.add(it) }
        assertEquals(listOf("first", "second"), seen)
        assertEquals(emptyList<String>(), late)
        assertEquals("second", events.value)
    }

    @Test
    fun backendAnswersBecomeApiResults() = runBlocking {
        val adapter = Moshi.Builder().build().adapter(ErrorResponseDto::class.java)
        val handler = BackendRequestHandler(ErrorResponseMapper(Converter<ResponseBody, ErrorResponseDto> { adapter.fromJson(it.string()) }))
        val json = "application/json".toMediaType()

        val ok = handler.request { Response.success("pet") }
        assertEquals("pet", (ok as ApiResult.Success).data)

        val failed = handler.call {
            Response.error<String>(422, """{"errorCode":4,"message":"Wrong password","title":"Login"}""".toResponseBody(json))
        }
        val error = (failed as ApiResult.Failure).exception as ApiException
        assertEquals(422, error.statusCode)
        assertEquals(4, error.code)
        assertEquals("Wrong password", error.message)

        val offline = handler.execute<String> { throw IOException("no network") }
        assertTrue((offline as ApiResult.Failure).exception is IoWrapperException)
    }
}
