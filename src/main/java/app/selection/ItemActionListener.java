/*
 * Callback that receives an image model together with an action string for it.
 */
package app.selection;

import melmeno.map.ImageModel;

public interface ItemActionListener {
    void onItemAction(ImageModel photo, String action);
}
