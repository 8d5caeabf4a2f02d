/*
 * Sends request paths to native code and keeps each caller's promise under a numeric id. When
 * native code calls back with a result, the promise is resolved with a map describing success or
 * failure.
 */
package com.veldalio

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import java.util.concurrent.atomic.AtomicBoolean

internal class AntidotApiImpl : AntidotApi {

  private val started = AtomicBoolean(false)

  override fun start() {
    // compareAndSet makes native start run only once, however many times start is called.
    if (started.compareAndSet(false, true)) start("1.0.16 (#06e51e34)")
  }

  private var lastId: Long = 0

  private val request = mutableMapOf<Int, Promise>()

  override fun get(path: String, promise: Promise) {
    val requestId = synchronized(this) {
      lastId++
      val id = (lastId and Int.MAX_VALUE.toLong()).toInt()
      request[id] = promise
      id
    }
    send(requestId, path)
  }

  // Invoked from native code when a request completes
  @Suppress("unused")
  private fun onResult(id: Int, code: Int, body: String, date: String) {
    val promise = synchronized(this) { request.remove(id) }
    val params = WritableNativeMap()
    if (code > 0) {
      params.putBoolean("success", true)
      params.putString("date", date)
      params.putInt("http_status", code)
      params.putString("http_body", body)
    } else {
      params.putBoolean("success", false)
      // Failures arrive as negated codes: code -3 gives error_code 3, which maps to "connection".
      // Codes outside the table fall back to "unknown_error".
      val errorCode = -code
      params.putInt("error_code", errorCode)
      params.putString("error", ErrorCodes.getOrElse(errorCode) { ErrorCodes[1] })
    }
    promise?.resolve(params)
  }

  private external fun send(id: Int, path: String)

  private external fun start(version: String): Boolean
}
