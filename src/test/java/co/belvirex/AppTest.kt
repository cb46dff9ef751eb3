/*
 * Robolectric tests covering app startup against a running Parse server, and storing a cart list
 * and user token through context extensions.
 */
package co.belvirex

import co.belvirex.app.splash.SplashActivity
import co.belvirex.base.models.app.CartItemRep
import co.belvirex.base.utils.dataSources.*
import co.belvirex.base.utils.extensions.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startsThroughTheServer() {
        var started = false
        Robolectric.setupActivity(SplashActivity::class.java).viewModel.startMainSingleEvent.observeForever { started = true }
        // Polls up to 600 times, draining the main looper so queued callbacks run and sleeping 100
        // ms each time, which allows about a minute.
        repeat(600) { if (!started) { ShadowLooper.idleMainLooper(); Thread.sleep(100) } }
        assertTrue(started)
        // The server must hold exactly two Block objects.
        assertEquals(2, BlocksDataSource.blocks.size)
    }

    @Test
    fun storesCartAndToken() {
        val context = RuntimeEnvironment.getApplication()
        val cart = listOf(CartItemRep("a", 1), CartItemRep("b", 2))
        context.storeObject("CART", cart)
        assertEquals(cart, context.retrieveStoredCart("CART"))
        // An unknown key yields null rather than an empty cart.
        assertNull(context.retrieveStoredCart("NONE"))
        context.userToken = UserToken("t")
        assertEquals(UserToken("t"), context.userToken)
        // Assigning null clears the stored token.
        context.userToken = null
        assertNull(context.userToken)
    }
}
