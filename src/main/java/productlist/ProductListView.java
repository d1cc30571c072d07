package productlist;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

import shop.products.ShopProductVariant;

/**
 * Products come through the getProductList LiveData; loadProducts returns nothing.
 */
public interface ProductListView extends BaseView {

    LiveData<ViewCommand.ResIdCommand> getLoadingCommands();
    LiveData<ViewCommand.ResIdCommand> getToastCommands();
    LiveData<ViewCommand.DismissAll> getNavigationCommands();

    LiveData<List<ShopProductVariant>> getProductList();

    void loadProducts();

    /** The list screen is shown: products load unless they were loaded before. */
    default void onScreenShown() {
    }
}
