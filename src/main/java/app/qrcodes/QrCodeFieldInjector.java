package app.qrcodes;

import app.image.u_2;

public final class QrCodeFieldInjector {

    /**
     * picasso stays unset on the fragment until this method runs.
     */
    public static void injectDependency(QrCodeListFragment instance, u_2 picasso) {
        instance.picasso = picasso;
    }

}
