/*
 * Dagger.android injector for WebViewPayFragment; Base must carry the same type.
 */
package app.di2;

import shop.web_view_pay.WebViewPayFragment;

public interface WebViewPayFragmentInjector extends dagger.android.AndroidInjector<WebViewPayFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<WebViewPayFragment> {
    }
}
