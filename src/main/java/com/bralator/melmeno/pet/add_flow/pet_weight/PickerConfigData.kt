/*
 * Holds a number picker's range and the label shown for each value.
 */
package com.bralator.melmeno.pet.add_flow.pet_weight

import androidx.annotation.Keep

@Keep
data class PickerConfigData(
    val minValue: Int,
    val maxValue: Int,
    val displayedValues: List<String>,
)
