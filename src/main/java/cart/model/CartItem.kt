package cart.model

import com.shopify.graphql.support.ID
import shop.products.ProductType

/** One line of the shopping cart: the product variant, its seller's line id, price and quantity. */
class CartItem(
    val id: String,
    val seller: ID?,
    val name: String,
    val description: String,
    val price: String,
    val pictureUrl: String?,
    val productType: ProductType,
    val quantity: Int
) : ResultTypeProvider {
    override fun getType(): ResultKind = ResultKind.ITEM
}
