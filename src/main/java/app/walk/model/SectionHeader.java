/*
 * Header row for a dated section in a list of items; it always reports HEADER as its type.
 */
package app.walk.model;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeader implements ListItem {

    private final String sectionDate;
    private final String sectionName;

    public SectionHeader(String sectionDate, String sectionName) {
        Intrinsics.checkNotNullParameter(sectionDate, "sectionDate");
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        this.sectionDate = sectionDate;
        this.sectionName = sectionName;
    }

    @Override
    public String getId() {
        // The date doubles as the list id, so two headers with the same date but different names
        // share an id.
        return this.sectionDate;
    }

    public final String getSectionDate() {
        return this.sectionDate;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    @Override
    public ListItemType getType() {
        return ListItemType.HEADER;
    }
}
