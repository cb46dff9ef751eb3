/*
 * Wraps the Parse SDK behind an interface. One call configures the client with an application id,
 * client key and server. Another fetches a single Application object by id in the background and
 * reports the outcome through callbacks. The client must be initialized before any query is made.
 */
package co.belvirex.base.utils

import android.content.Context

import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseQuery

interface ParseInterface {
    fun initializeParse(context: Context, applicationId: String, clientKey: String, server: String)
    fun queryApplication(context: Context, applicationId: String, success: () -> Unit, error: (Exception, Context) -> Unit)
}

object ParseHelper : ParseInterface {
    private var initialized = false

    override fun initializeParse(context: Context, applicationId: String, clientKey: String, server: String) {
        // The flag stops Parse from being configured a second time, so later calls with different
        // values are ignored.
        if (!initialized) Parse.initialize(Parse.Configuration.Builder(context).applicationId(applicationId).clientKey(clientKey).server(server).build())
        initialized = true
    }

    override fun queryApplication(context: Context, applicationId: String, success: () -> Unit, error: (Exception, Context) -> Unit) {
        // The fetched object is discarded: only success, or the error paired with the given
        // context, reaches the caller.
        ParseQuery.getQuery<ParseObject>("Application").getInBackground(applicationId) { _, e -> if (e == null) success() else error(e, context) }
    }
}
