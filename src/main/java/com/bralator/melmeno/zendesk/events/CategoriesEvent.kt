package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

import app.core.ApiResult as Result

import zendesk.support.Category

@Keep
data class CategoriesEvent(val result: Result<List<Category>>)
