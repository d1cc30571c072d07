package cart.model

import shop.products.ShopProductVariant

/** The cart list's block of products the cart doesn't hold yet. */
class ProductItemList(val productList: List<ShopProductVariant>) : ResultTypeProvider {
    override fun getType(): ResultKind = ResultKind.SUGGESTIONS
}
