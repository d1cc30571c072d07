package permissions

/** The Facebook read permissions asked for at sign-in (BaseSocialFragment): the e-mail and the public profile. */
class ReadPermissionProvider {
    val readPermission: List<String> = listOf("email", "public_profile")
}
