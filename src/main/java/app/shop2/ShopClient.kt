package app.shop2

import android.content.Context
import app.net.GraphClient
import app.net.Lazy

/** The storefront the shop sells from, and the client CacheBinder hands to the shop's calls. */
const val SHOP_DOMAIN = "shop.melmeno.com"

fun createShopClient(context: Context): Lazy = Lazy(GraphClient.build(context, SHOP_DOMAIN, ""))
