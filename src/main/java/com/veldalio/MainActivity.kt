package com.veldalio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.WindowCompat

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

import org.devio.rn.splashscreen.SplashScreen

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "veldaLio"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  override fun onCreate(savedInstanceState: Bundle?) {

    // Lets content draw behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    // The system splash screen API exists only on Android 12 (S) and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      splashScreen.setOnExitAnimationListener { view ->
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f).apply {
          duration = 100

          // Must call SplashScreenView.remove at the end of your custom animation.
          addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              view.remove()
            }
          })
        }.start()
      }

    // Called before super.onCreate so the splash is up before React starts loading.
    SplashScreen.show(this, true)
    super.onCreate(savedInstanceState)
  }

}
