/*
 * Two-valued visibility choice, PRIVATE or PET, carrying no extra data.
 */
package app.chat;

public enum PetVisibility {
    PRIVATE,
    PET
}
