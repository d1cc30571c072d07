package app.social2

import javax.inject.Provider

/** SocialRemoteDataSource reads its services as `provider.value`: the instance the provider gives. */
internal val <T> Provider<T>.value: T
    get() = get()
