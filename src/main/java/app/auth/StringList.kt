/*
 * Holds a string list; DefaultStringList fills it from UserProfileFields.getProfileFields().
 */
package app.auth

sealed class StringList(val values: List<String>) {

    class DefaultStringList : StringList(UserProfileFields.getProfileFields())
}
