/*
 * Robolectric tests against the real application. One test starts MainActivity and checks that a
 * dialog is showing and that the host holds exactly one AntidotPackage. The other calls
 * AntidotApiModule.get against a local HTTP server, then again after that server stops. Each
 * result comes back through a promise whose resolve callback completes a future.
 */
package com.veldalio

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.soloader.SoLoader
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowDialog.getLatestDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {

  /**
   * Test mode lets SoLoader run under the JVM, so the host can be built.
   */
  init { SoLoader.setInTestMode() }

  /**
   * This is computed on each access, so its size counts how many AntidotPackage instances the host
   * registered.
   */
  private val antidot get() = (getApplication() as ReactApplication).reactNativeHost.reactInstanceManager.packages.filterIsInstance<AntidotPackage>()

  private fun get(path: String): Map<String, Any?> {
    val module = antidot[0].createNativeModules(ReactApplicationContext(getApplication()))[0] as AntidotApiModule
    module.initialize()
    val result = CompletableFuture<Any>()
    // No reject callback is given, so the failure case must also arrive through resolve.
    module.get(path, PromiseImpl({ result.complete(it[0]) }, null))
    // Numbers come back as Double, which is why the expected values are 404.0 and 3.0.
    return (result.get(10, SECONDS) as JavaOnlyMap).toHashMap()
  }

  @Test fun startsWithSplashAndAntidotPackage() {
    buildActivity(MainActivity::class.java).setup()
    assertEquals(listOf(true, 1), listOf(getLatestDialog().isShowing, antidot.size))
  }

  @Test fun getThenFailAfterServerStops() {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0)
    server.createContext("/") {
      it.sendResponseHeaders(404, 0)
      it.responseBody.use { out -> out.write("${it.requestURI} ${it.requestHeaders["User-Agent"]}".toByteArray()) }
    }
    server.start()
    val r = try { get("/news?id=1") } finally { server.stop(0) }
    assertEquals(mapOf("success" to true, "http_status" to 404.0, "http_body" to "/news?id=1 [1.0.16 (#06e51e34)]", "date" to true),
        r + ("date" to r["date"].toString().endsWith(" GMT")))
    // The server stopped in the finally block, so this request cannot connect.
    assertEquals(mapOf("success" to false, "error_code" to 3.0, "error" to "connection"), get("/news"))
  }
}
