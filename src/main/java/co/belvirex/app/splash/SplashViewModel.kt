/*
 * Runs the splash startup: it initializes Parse from the configured credentials, then in
 * production queries the application and fetches blocks before signalling the main screen, and
 * otherwise signals the admin screen at once. Any query failure re-runs the whole sequence while
 * retries remain, then emits a no-internet event.
 */
package co.belvirex.app.splash

import android.arch.lifecycle.ViewModel
import android.content.Context

import co.belvirex.base.utils.ParseHelper
import co.belvirex.base.utils.ParseInterface
import co.belvirex.base.utils.dataSources.BlocksDataSource
import co.belvirex.base.utils.dataSources.BlocksDataSourceInterface
import co.belvirex.base.utils.dataSources.ConfigDataSource
import co.belvirex.base.utils.dataSources.ConfigDataSourceInterface
import co.belvirex.base.utils.helpers.SingleLiveEvent

class SplashViewModel(private val parse: ParseInterface = ParseHelper,
                      private val blocksDataSource: BlocksDataSourceInterface = BlocksDataSource,
                      private val configDataSource: ConfigDataSourceInterface = ConfigDataSource) : ViewModel() {

    val noInternetSingleEvent = SingleLiveEvent<Exception>()
    val startMainSingleEvent = SingleLiveEvent<Unit>()
    val startAdminSingleEvent = SingleLiveEvent<Unit>()

    fun startApplication(context: Context) {
        // Runs again on every retry, so Parse is initialized once per attempt.
        parse.initializeParse(context, configDataSource.getParseApplicationId(), configDataSource.getParseClientKey(), configDataSource.getParseServer())
        if (configDataSource.isProduction()) {
            parse.queryApplication(context, "APP_ID_PLACEHOLDER", {startBlocks()}, ::handleErrors)
        } else {
            startAdminSingleEvent.call()
        }
    }

    private fun startBlocks() {
        // The main event fires only from the fetch callback, after the blocks have been returned.
        blocksDataSource.fetchBlocks { startMainSingleEvent.call() }
    }

    /**
     * Shared across attempts and never reset here. With 3, a start that keeps failing runs four
     * times: the first attempt plus three retries. The error is posted after the fourth failure.
     */
    var retries: Int = 3

    // Restarts the startup sequence until the retries run out, then reports the error.
    private fun handleErrors(exception: Exception, context: Context) {
        when {
            retries > 0 -> {
                retries = retries - 1
                startApplication(context)
            }
            else -> noInternetSingleEvent.postValue(exception)
        }
    }
}
