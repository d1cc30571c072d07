/*
 * Maps PetVisibility to its declaration index and back. Reordering the constants changes stored
 * values, and an out-of-range index throws.
 */
package app.serialization

import app.chat.PetVisibility

class EnumOrdinalConverter {
    companion object {
        @JvmStatic
        fun toOrdinal(type: PetVisibility): Int {
            return type.ordinal
        }

        @JvmStatic
        fun fromOrdinal(ordinal: Int): PetVisibility = PetVisibility.values()[ordinal]
    }
}
