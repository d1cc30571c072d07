// Stand-in of the GraphQL client's response type that the shop's use cases (branenia) read: the answer's
// data, or the exception of a failed call. It is the shape of app.net.QueryResult the client hands on.
package graphapi

import app.net.QueryResult

sealed class GraphQlResponse<out T> : QueryResult<T> {
    class Success<out T>(val data: T) : GraphQlResponse<T>(), QueryResult.Success<T> {
        override val value: T get() = data
    }

    class Failure(val exception: Throwable) : GraphQlResponse<Nothing>(), QueryResult.Failure {
        override val error: Throwable get() = exception
    }
}
