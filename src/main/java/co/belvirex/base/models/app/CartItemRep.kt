/*
 * Serializable cart entry holding a product id and its quantity.
 */
package co.belvirex.base.models.app

import java.io.Serializable

data class CartItemRep(val productId: String, val quantity: Int) : Serializable
