/*
 * Builds the React Native host for the app. It registers the core package, the splash screen
 * package and AntidotPackage, and turns developer support off.
 */
package com.veldalio

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import org.devio.rn.splashscreen.SplashScreenReactPackage

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), SplashScreenReactPackage(), AntidotPackage())

    override fun getUseDeveloperSupport() = false
  }
}
