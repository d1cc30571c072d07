/*
 * Holds a ticket's title, description, tags and an optional log file.
 */
package com.bralator.melmeno.zendesk.dto

import androidx.annotation.Keep

import java.io.File

@Keep
data class TicketDto(
    val title: String,
    val description: String,
    val tags: List<String>,
    val logFile: File?
)
