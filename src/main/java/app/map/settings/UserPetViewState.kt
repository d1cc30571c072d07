/*
 * Carries a user's mutable map display choices, filled either from a stored MapSettings record or
 * from fixed defaults through create.
 */
package app.map.settings

class UserPetViewState(
        val userId: String,
        var viewMode: MapViewMode,
        var isEnabled: Boolean,
        var isSelected: Boolean
) {

    /**
     * showUserPosition becomes isEnabled and showCircleTagRange becomes isSelected.
     */
    constructor(localDto: MapSettings): this(
            localDto.userId,
            localDto.mapViewMode,
            localDto.showUserPosition,
            localDto.showCircleTagRange
    )

    companion object UserPetViewStateFactory {
        fun create(userId: String): UserPetViewState {
            return UserPetViewState(
                    userId,
                    MapViewMode.DEFAULT,
                    false,
                    true
            )
        }
    }
}
