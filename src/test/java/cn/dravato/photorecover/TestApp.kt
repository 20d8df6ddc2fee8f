/*
 * Lazily starts one StubServer per JVM and publishes its base URL in the system property
 * photorecover.server. launch() forces that start, clears FileProvider's static root cache and
 * runs MainActivity through its setup. waitUntil drives the main looper in 20 ms rounds until a
 * condition holds. crashIn uses waitUntil to collect uncaught exceptions for one second. signUp
 * makes the two sign-in HTTP calls itself to get an app token, for example to pass to
 * StubServer.setVip.
 */
package cn.dravato.photorecover

import android.os.Looper
import androidx.core.content.FileProvider
import cn.dravato.photorecover.ui.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import photorecover.stub.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** Starts the stub server once, points the app at it, and launches MainActivity as the launcher does. */
object TestApp {
    /**
     * Created once per JVM, so the accounts and orders kept on this server persist between tests.
     */
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("photorecover.server", it.baseUrl()) }
    }

    fun launch(): ActivityController<MainActivity> {
        server
        resetFileProvider()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** FileProvider caches its roots statically, but each test has its own storage directories. */
    private fun resetFileProvider() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper (and lets background work finish) until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round runs the tasks already due on the main looper, then checks done, then
            // sleeps 20 ms so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("condition not reached in $timeoutMs ms")
    }

    /** Runs [block] and then the main looper for a second; returns what reached the main thread's
     *  uncaught-exception handler meanwhile (on a device, the end of the app). */
    fun crashIn(block: () -> Unit): Throwable? {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        var crash: Throwable? = null
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        try {
            block()
            val end = System.currentTimeMillis() + 1000
            // This only pumps the looper for one second, well inside waitUntil's 10 s default
            // limit. An exception thrown by block itself propagates instead of being returned.
            waitUntil { System.currentTimeMillis() > end }
        } finally { thread.uncaughtExceptionHandler = before }
        return crash
    }

    /** Registers a new account on the stub server through the sign-in calls the login chain makes; returns its token. */
    fun signUp(): String {
        fun data(json: String): JsonObject = JsonParser.parseString(json).asJsonObject["data"].asJsonObject
        val wx = data(URL(server.baseUrl() + "api/wx/access_token?code=" + UUID.randomUUID()).readText())
        val post = URL(server.baseUrl() + "api/wx/login").openConnection() as HttpURLConnection
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        // Gson prints the openid and accessToken elements with their JSON quotes, so they go into
        // the body as strings.
        post.outputStream.use { it.write("""{"openid":${wx["openid"]},"accessToken":${wx["accessToken"]},"nickName":"测试用户"}""".toByteArray()) }
        return data(post.inputStream.reader().readText())["access_token"].asString
    }
}
