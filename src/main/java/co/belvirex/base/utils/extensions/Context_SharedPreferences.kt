/*
 * Context extensions that keep Gson JSON strings in the default shared preferences under keys with
 * a fixed prefix. Lists are stored generically but read back as cart items, and the user token is
 * a property that converts through Gson both ways.
 */
package co.belvirex.base.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import co.belvirex.base.models.app.CartItemRep
import co.belvirex.base.utils.dataSources.UserToken

import com.google.gson.Gson

import java.io.Serializable

val Context.sharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

const val TOKEN = "APP_ID_PLACEHOLDER" + "TOKEN"

fun <T : Serializable> Context.storeObject(key: String, list: List<T>) {
    with(sharedPreferences.edit()) {
        putString("APP_ID_PLACEHOLDER" + key, Gson().toJson(list))
        apply()
    }
}

fun Context.retrieveStoredCart(key: String): List<CartItemRep>? {
    val products = sharedPreferences.getString("APP_ID_PLACEHOLDER" + key, "")
    // A missing key gives an empty string, which Gson turns into null, so the result is null
    // rather than an empty list.
    val yourProductList: Array<CartItemRep>? = Gson().fromJson(products, Array<CartItemRep>::class.java)
    return yourProductList?.toList()
}

var Context.userToken: UserToken?
    get() {
        val token = sharedPreferences.getString(TOKEN, "")
        // A missing token reads as null, for the same empty-string reason.
        return Gson().fromJson(token, UserToken::class.java)
    }
    set(value) {
        with(sharedPreferences.edit()) {
            putString(TOKEN, Gson().toJson(value))
            apply()
        }
    }
