/*
 * Plugs the module into React Native, supplying one native module per application context and no
 * view managers.
 */
package com.veldalio

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class AntidotPackage : ReactPackage {

  override fun createNativeModules(ctx: ReactApplicationContext): List<NativeModule> {
    return listOf(AntidotApiModule(ctx))
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
