/*
 * A memberless singleton: INSTANCE is its only object, because the constructor is private.
 */
package addpet;

public final class AddPetNoOpBinding {
    public static final AddPetNoOpBinding INSTANCE = new AddPetNoOpBinding();

    private AddPetNoOpBinding() {}
}
