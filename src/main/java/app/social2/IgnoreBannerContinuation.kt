/*
 * Invoking sends ignoreBanner(id) through the social REST service; the Response body type is Unit,
 * so callers read only its status.
 */
package app.social2

import retrofit2.Response

public class IgnoreBannerContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<Unit> {
        return getSocialRestService(source).get().ignoreBanner(id)
    }
}
