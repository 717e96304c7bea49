package nl.elletec.rtnl.core.model

import kotlinx.serialization.Serializable

/**
 * Represents the [gigyaUid], [firstName], [lastName] and [email] of the user.
 * [fullName] returns the user's full name.
 *
 */
@Serializable
data class UserData(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val gigyaUid: String = ""
) {
    val fullName: String
        get() {
            val updatedFirstName =
                if (firstName.isNotEmpty()) {
                    // Only the first character is uppercased and the rest is kept as is, so "jan"
                    // becomes "Jan".
                    firstName[0].uppercase() + firstName.substring(1)
                } else {
                    firstName
                }
            val updatedLastName =
                if (lastName.isNotEmpty())
                    lastName[0].uppercase() + lastName.substring(1)
                else lastName

            // The space is always added, so an empty name leaves a stray space: ("", "doe") gives
            // " Doe".
            return "$updatedFirstName $updatedLastName"
        }
}
