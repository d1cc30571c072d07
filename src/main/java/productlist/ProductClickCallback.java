/*
 * ProductViewHolder passes the clicked row's ProductType here from both its listeners.
 */
package productlist;

import shop.products.ProductType;

public interface ProductClickCallback {
    void onProductClick(ProductType product);
}
