/*
 * Function object that binds an already inflated product list view to its generated binding.
 */
package productlist

import android.view.View
import app.binding.ProductListBinding

internal object ProductListBindFunction : (View) -> ProductListBinding {

    override fun invoke(view: View): ProductListBinding {
        return ProductListBinding.bind(view)
    }

}
