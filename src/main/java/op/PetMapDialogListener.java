package op;

/**
 * The outcomes of the pet map's info dialogs (PetMapFragment's action listeners): each dialog's
 * action button reports one of these; dismissing reports only onDeclined, for the accept dialog.
 */
public interface PetMapDialogListener {
    void onConfirmed();

    void onContinue();

    void onProceed();

    void onApproved();

    void onAcknowledged();

    void onAgreed();

    void onAccepted();

    void onDeclined();

    void onAllowed();
}
