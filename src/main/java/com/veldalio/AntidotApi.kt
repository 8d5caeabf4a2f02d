/*
 * Wraps a native-backed API; the companion object acts as a process-wide singleton that forwards
 * calls to one shared implementation.
 */
package com.veldalio

import com.facebook.react.bridge.Promise

interface AntidotApi {
  fun start()

  fun get(path: String, promise: Promise)

  companion object : AntidotApi {
    // The native library must load before any external method runs.
    init { System.loadLibrary("antidot") }

    private val delegate = AntidotApiImpl()

    override fun get(path: String, promise: Promise) = delegate.get(path, promise)

    override fun start() = delegate.start()
  }
}
