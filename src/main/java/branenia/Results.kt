package branenia

import app.net.GraphQlTypes
import app.net.GraphResponse
import app.net.Result
import app.net.Storefront
import app.shop2.ErrorMessage

/** What a storefront query use case hands on: the catalogue answer, or the error to show. */
sealed class QueryResult {
    class Success(val data: Result<GraphQlTypes.ShopData>) : QueryResult()
    class Failure(val error: ErrorMessage) : QueryResult()
}

/** What a checkout mutation use case hands on: the storefront's answer, or the error to show. */
sealed class MutationResult {
    class Success(val data: GraphResponse<Storefront.Mutation>) : MutationResult()
    class Failure(val error: ErrorMessage) : MutationResult()
}

/** What a payment or checkout completion query hands on: the storefront's answer, or the error to show. */
sealed class CheckoutResult {
    class Success(val shopData: GraphResponse<Storefront.QueryRoot>) : CheckoutResult()
    class Failure(val error: ErrorMessage) : CheckoutResult()
}

/** What the shipping rates query hands on: the checkout node's answer, or the error to show. */
sealed class ShippingRatesResult {
    class Success(val data: GraphResponse<Storefront.QueryRoot>) : ShippingRatesResult()
    class Failure(val error: ErrorMessage) : ShippingRatesResult()
}
