package app.social2

import z00.b0_2

public class IgnoreBannerContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    /**
     * The response carries no payload (Unit); id is passed straight to ignoreBanner.
     */
    public suspend operator fun invoke(): b0_2<Unit> {
        return getSocialRestService(source).get().ignoreBanner(id)
    }
}
