package api

import app.core.ApiResult
import app.core.IoWrapperException
import app.core.WrappedInterruptedException
import java.io.IOException
import retrofit2.Response

/**
 * Runs one backend request and turns its answer into an [ApiResult]: a successful response
 * through [ErrorResponseMapper.toResult], an error response through
 * [ErrorResponseMapper.toErrorResult]. Like app.core.ErrorMappingKt.mapError, an interceptor's
 * WrappedInterruptedException fails with what it wraps and any other IOException fails wrapped in
 * IoWrapperException; other throwables propagate. [call] and [execute] are the same request.
 */
class BackendRequestHandler(private val errorResponseMapper: ErrorResponseMapper) {

    suspend fun <T> request(block: suspend () -> Response<T>?): ApiResult<T> =
        try {
            val response = block()
            when {
                response == null -> ApiResult.Failure(IllegalStateException("No response"))
                response.isSuccessful -> errorResponseMapper.toResult(response)
                else -> errorResponseMapper.toErrorResult(response)
            }
        } catch (e: WrappedInterruptedException) {
            ApiResult.Failure(e.wrapped)
        } catch (e: IOException) {
            ApiResult.Failure(IoWrapperException(e))
        }

    suspend fun <T> call(block: suspend () -> Response<T>?): ApiResult<T> = request(block)

    suspend fun <T> execute(block: suspend () -> Response<T>?): ApiResult<T> = request(block)
}
