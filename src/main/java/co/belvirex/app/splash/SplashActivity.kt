/*
 * Splash screen whose only work on creation is handing itself to its view model's startup routine.
 */
package co.belvirex.app.splash

import android.app.Activity
import android.os.Bundle

class SplashActivity : Activity() {
    val viewModel = SplashViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.startApplication(this)
    }
}
