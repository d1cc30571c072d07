/*
 * Two consecutive integer resource id constants, paired in one holder.
 */
package resources;

public final class PairedResourceIds {
    public static final int firstResourceId = 0x7f0701ee;
    public static final int secondResourceId = 0x7f0701ef;
}
