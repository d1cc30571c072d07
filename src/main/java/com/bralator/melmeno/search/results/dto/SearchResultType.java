/*
 * Enumerates four search result kinds; @Keep stops code shrinking from renaming or removing them,
 * and getEntries exposes the constants as a list built once.
 */
package com.bralator.melmeno.search.results.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SearchResultType {
    USERS,
    PETS,
    HASHTAGS,
    SECTION_TITLE;

    public static EnumEntries<SearchResultType> getEntries() {
        return entries;
    }

    private static final EnumEntries<SearchResultType> entries = EnumEntriesKt.enumEntries(SearchResultType.values());
}
