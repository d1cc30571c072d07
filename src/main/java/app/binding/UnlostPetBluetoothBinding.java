/*
 * Binds a layout with a header, a description and two buttons, one to create a post and one to
 * scan a tag, into fixed typed fields. bind requires all four IDs and tries them in order. On the
 * first absent one it throws a NullPointerException carrying that ID's resource name. The root
 * must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class UnlostPetBluetoothBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button createPostButton;

    public final Button scanTagButton;

    public final TextView bluetoothDescText;

    public final TextView bluetoothHeaderText;

    private UnlostPetBluetoothBinding(ConstraintLayout root,
            Button createPostButton, Button scanTagButton, TextView bluetoothDescText,
            TextView bluetoothHeaderText) {
        this.root = root;
        this.createPostButton = createPostButton;
        this.scanTagButton = scanTagButton;
        this.bluetoothDescText = bluetoothDescText;
        this.bluetoothHeaderText = bluetoothHeaderText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The buttons are looked up before the texts, so a layout missing both a button and a text
     * reports the button. The caller must pass a view that is already inflated.
     */
    public static UnlostPetBluetoothBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.createRalbeViaPostButton;
            Button createPostButton = ViewBindings.findChildViewById(view, id);
            if (createPostButton == null) {
                break missingId;
            }

            id = R.id.scanMelmenoTagButton;
            Button scanTagButton = ViewBindings.findChildViewById(view, id);
            if (scanTagButton == null) {
                break missingId;
            }

            id = R.id.unlostPetBluetoothTextViewDesc;
            TextView bluetoothDescText = ViewBindings.findChildViewById(view, id);
            if (bluetoothDescText == null) {
                break missingId;
            }

            id = R.id.unlostPetBluetoothTextViewHeader;
            TextView bluetoothHeaderText = ViewBindings.findChildViewById(view, id);
            if (bluetoothHeaderText == null) {
                break missingId;
            }

            return new UnlostPetBluetoothBinding(
                    (ConstraintLayout) view, createPostButton, scanTagButton,
                    bluetoothDescText, bluetoothHeaderText
            );
        }
        // getResourceName resolves the integer ID back to its full resource name, so the message
        // names the view rather than a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
