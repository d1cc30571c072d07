package user

/** A user as the small user dtos carry it: id, display name and picture. */
interface UserInfo {
    val id: String?
    val name: String?
    val imageUrl: String?
}
