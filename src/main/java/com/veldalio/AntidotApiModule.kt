/*
 * Registers a React Native module that starts the native API when initialized and lets JavaScript
 * issue get requests resolved through promises.
 */
package com.veldalio

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AntidotApiModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    // JavaScript looks the module up by this name.
    return "AntidotApiModule"
  }

  override fun initialize() {
    super.initialize()
    AntidotApi.start()
  }

  @ReactMethod
  fun get(path: String, promise: Promise) = AntidotApi.get(path, promise)
}
