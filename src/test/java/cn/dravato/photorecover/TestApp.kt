package cn.dravato.photorecover

import android.os.Looper
import androidx.core.content.FileProvider
import cn.dravato.photorecover.ui.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import photorecover.stub.StubServer

/** Starts the stub server once, points the app at it, and launches MainActivity as the launcher does. */
object TestApp {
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
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("condition not reached in $timeoutMs ms")
    }
}
