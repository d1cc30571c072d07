package app.core

/**
 * The outcome of a backend call: [Success] with the data, or an [Error], which is a [Failure]
 * carrying what went wrong. Callers test with `is Success` / `is Failure` (or `is Error`).
 */
sealed class ApiResult<out T> {

    class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T
            get() = data

        fun get(): T = data

        override fun toString() = "Success(data=$data)"
    }

    sealed class Error : ApiResult<Nothing>()

    class Failure(val exception: Throwable) : Error() {
        val error: Throwable
            get() = exception
        val throwable: Throwable
            get() = exception

        override fun toString() = "Failure(exception=$exception)"
    }

    /** The success's data passed through [transform]; an error stays as it is. */
    inline fun <R> map(transform: (T) -> R): ApiResult<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> this
    }
}
