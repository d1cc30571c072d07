/*
 * Holds a mutable safety number and its disabled flag, and can be built from its transfer object.
 */
package app.safety.model

import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto

data class SafetyNumber(
    var value: String? = "",
    var isDisabled: Boolean = false
) {

    constructor(dto: SafetyNumberDto) : this(dto.value, dto.disabled)
}
