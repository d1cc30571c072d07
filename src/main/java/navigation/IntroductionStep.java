/*
 * Lists the six introduction steps; getEntries returns a Kotlin EnumEntries list, built once from
 * values(), in declaration order.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntroductionStep {
    INTRODUCTION_BADGE,
    INTRODUCTION_GUARDIAN,
    INTRODUCTION_WALK,
    INTRODUCTION_LOCAL_FEED,
    INTRODUCTION_DIRECT_MESSAGING,
    INTRODUCTION_MAP_UPDATE;


    private static final EnumEntries<IntroductionStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IntroductionStep> getEntries() {
        return ENTRIES;
    }
}
