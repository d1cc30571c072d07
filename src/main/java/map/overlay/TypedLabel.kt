/*
 * Pairs a DordeVikType with an optional title and subtitle.
 */
package map.overlay

import dordevik.DordeVikType

class TypedLabel(
    val type: DordeVikType,
    val title: String? = null,
    val subtitle: String? = null
)
