/*
 * Callbacks that report a dismissal and the clearing, selection or toggling of a number, each
 * tagged with its PetIdentifierType.
 */
package app.nordatro;

public interface NordaTroListener {
    void onDismissed();

    void onNumberCleared(PetIdentifierType petIdentifierType);

    void onNumberSelected(String number, PetIdentifierType petIdentifierType);

    void onNumberToggled(boolean enabled, PetIdentifierType petIdentifierType);
}
