/*
 * Turns user, pet and hashtag search DTOs into one display model with a title, subtitle, image and
 * follow state. Each factory copies fields from its DTO and calls buildSubtitle with the matching
 * type, so the right branch formats the secondary line. The defaults describe a section title row
 * with empty text and no images.
 */
package com.bralator.melmeno.search.results.model

import androidx.annotation.Keep

import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.social.dto.UserDetailsDto

import java.util.Locale

@Keep
class SearchResult(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String? = null,
    val badgeUrl: String? = null,
    var following: Boolean = false,
    val type: SearchResultType = SearchResultType.SECTION_TITLE
) {
    companion object {
        // Builds the secondary line shown under a result's title, depending on its type.
        private fun buildSubtitle(
            type: SearchResultType,
            item: Any?
        ): String {
            // This when has no else branch, so it must cover every SearchResultType value, and any
            // new value needs a branch here.
            return when (type) {
                SearchResultType.HASHTAGS -> {
                    val searchResult = item as? HashTagSearchResultDto
                    val count = searchResult?.count
                    // For example, a count of 0 gives an empty subtitle, 1 gives "1 post" and 12
                    // gives "12 posts".
                    when (count) {
                        0 -> ""
                        1 -> "${count} post"
                        else -> "${searchResult?.count} posts"
                    }
                }
                SearchResultType.SECTION_TITLE -> ""
                SearchResultType.USERS -> {
                    val userDetails = item as? UserDetailsDto

                    // A null user or null pet list counts as zero pets. For example, no pets gives
                    // "Proud Hero", one pet gives "Owner of" plus its name, and three give "Owner
                    // of 3 pets".
                    when (userDetails?.ownedPets?.size ?: 0) {
                        0 -> "Proud Hero"
                        1 -> userDetails?.ownedPets?.get(0)?.let { "Owner of ${it.name}" } ?: ""
                        else -> "Owner of ${userDetails?.ownedPets?.size} pets"
                    }
                }
                // Joins the owner name, an apostrophe-s and the type's name lowercased with
                // Locale.ROOT, so the text does not change with the device language.
                SearchResultType.PETS -> {
                    val petSearchResultDto = item as? PetSearchResultDto
                    "${petSearchResultDto?.ownerName}'s ${
                        petSearchResultDto?.type?.name?.lowercase(
                            Locale.ROOT
                        )
                    }"
                }
            }
        }

        /**
         * Builds a USERS row and sets the badge URL, which only this factory fills in.
         */
        fun fromUser(userDetailsDto: UserDetailsDto): SearchResult {
            return SearchResult(
                id = userDetailsDto.id,
                title = userDetailsDto.name,
                following = userDetailsDto.following,
                subtitle = buildSubtitle(type = SearchResultType.USERS, item = userDetailsDto),
                imageUrl = userDetailsDto.imageUrl,
                badgeUrl = userDetailsDto.badgeUrl,
                type = SearchResultType.USERS
            )
        }


        /**
         * Uses the pet's own name as the title and leaves badgeUrl null.
         */
        fun fromPet(petSearchResultDto: PetSearchResultDto): SearchResult {
            return SearchResult(
                id = petSearchResultDto.id,
                title = petSearchResultDto.name,
                following = petSearchResultDto.following,
                subtitle = buildSubtitle(type = SearchResultType.PETS, item = petSearchResultDto),
                imageUrl = petSearchResultDto.imageUrl,
                type = SearchResultType.PETS
            )
        }

        /**
         * The hashtag text serves as both id and title, and no image or badge is set.
         */
        fun fromHashTag(hashtagSearchResult: HashTagSearchResultDto): SearchResult {
            return SearchResult(
                id = hashtagSearchResult.hashtag,
                title = hashtagSearchResult.hashtag,
                following = hashtagSearchResult.following,
                subtitle = buildSubtitle(
                    type = SearchResultType.HASHTAGS,
                    item = hashtagSearchResult
                ),
                type = SearchResultType.HASHTAGS
            )
        }
    }
}
