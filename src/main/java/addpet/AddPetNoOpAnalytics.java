/*
 * Holds one shared INSTANCE; the private constructor stops any other instance being made.
 */
package addpet;

public final class AddPetNoOpAnalytics {
    public static final AddPetNoOpAnalytics INSTANCE = new AddPetNoOpAnalytics();

    private AddPetNoOpAnalytics() {}
}
