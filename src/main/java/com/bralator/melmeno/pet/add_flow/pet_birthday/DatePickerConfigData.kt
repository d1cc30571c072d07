package com.bralator.melmeno.pet.add_flow.pet_birthday

import androidx.annotation.Keep

/**
 * Both values are epoch milliseconds; SelnoRixViewModel sets maxDateValue to the current time.
 */
@Keep
data class DatePickerConfigData(
    val initialDateValue: Long,
    val maxDateValue: Long,
)
