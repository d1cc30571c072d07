package app.di2;

import shop.web_view_pay.WebViewPayFragment;

/**
 * Targets WebViewPayFragment; keep the Base type argument identical to the interface's.
 */
public interface WebViewPayFragmentInjector extends ww.b_2<WebViewPayFragment> {
    abstract class Base extends ww.b_2.a_2<WebViewPayFragment> {
    }
}
