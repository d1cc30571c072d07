/*
 * Declares the screen contract for web payment: a subtitle stream, a dismiss-all command stream
 * and a page reload action.
 */
package shop.web_view_pay;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface WebViewPayView extends BaseView {
    LiveData<String> observeSubtitle();

    LiveData<ViewCommand.DismissAll> observePageCommand();

    void reloadPage();
}
