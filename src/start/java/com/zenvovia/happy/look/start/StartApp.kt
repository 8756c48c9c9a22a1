package com.zenvovia.happy.look.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.teltavik.estory.server.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README "## Start", `mvn -B -o -Pstart verify`): the Application from the
 * manifest, the launcher activity, the main looper stepped until MainActivity shows; then a PNG of
 * the screen in target/ and the texts shown. The backend stand-in starts first, on a free port, and
 * the `backend_url` setting points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        private var server: BackendServer? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = java.net.ServerSocket(0).use { it.localPort }
            server = BackendServer(port, 3600).also { it.start() }
            System.setProperty("backend_url", "http://127.0.0.1:$port/")
            println("start: backend stand-in on port $port")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.stop()
        }
    }

    @Test
    fun start() {
        val main = StartPath.startToMain { println("start: $it") }
        val decor = main.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start-screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen of ${main.javaClass.simpleName} written to $png")
        println("start: texts shown: " + StartPath.texts(main).joinToString(" | "))
    }
}
