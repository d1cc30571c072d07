package app.network

/** The HTTP answer of a Retrofit call, under the name the data sources use. */
typealias ApiResponse<T> = retrofit2.Response<T>
