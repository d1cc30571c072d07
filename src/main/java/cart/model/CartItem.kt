package cart.model

import com.shopify.graphql.support.ID
import shop.products.ProductType

/**
 * One line of the shop cart: the checkout line's id, the seller's id of the variant, what is shown
 * (name, description, picture, price) and how many are ordered.
 */
data class CartItem(
    val id: String,
    val seller: ID?,
    val name: String,
    val description: String,
    val pictureUrl: String?,
    val price: String,
    val productType: ProductType?,
    val quantity: Int
)
