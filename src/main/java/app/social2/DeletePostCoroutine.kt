/*
 * Deletes a post by id and hands back the raw Retrofit response.
 */
package app.social2

import retrofit2.Response

class DeletePostCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String
) {
    suspend operator fun invoke(): Response<Unit> =
        source.socialRestService.get().deletePost(postId)
}
