/*
 * Sets a Picasso instance straight into a QrCodeListFragment's picasso field.
 */
package app.qrcodes;

import com.squareup.picasso.Picasso;

public final class QrCodeFieldInjector {

    public static void injectPicasso(QrCodeListFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

}
