/*
 * Models a contact either as the single ContactNone object or as a ContactGroup with an optional
 * name and a list of strings. Groups compare by value, and hashCode uses the same two fields so
 * equal groups hash alike.
 */
package app.contacts

sealed class Contact {
    object ContactNone : Contact()
    class ContactGroup(private val name: String?,
                           private val contacts: List<String>) : Contact() {
        fun getName(): String? {
            return name
        }

        fun getContacts(): List<String> {
            return contacts
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContactGroup) return false



            if (name != other.name) return false
            if (contacts != other.contacts) return false

            return true
        }

        override fun hashCode(): Int {
            // A null name contributes 0, so a nameless group hashes to contacts.hashCode() alone;
            // for example, a list hashing to 7 gives 7, and a name hashing to 2 would give 2*31+7
            // = 69.
            return (name?.hashCode() ?: 0) * 31 + contacts.hashCode()
        }

        override fun toString(): String {
            return "Contact(name=$name, contacts=$contacts)"
        }
    }
}
