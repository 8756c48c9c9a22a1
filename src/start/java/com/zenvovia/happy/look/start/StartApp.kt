package com.zenvovia.happy.look.start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README "## Start", `mvn -B -o -Pstart verify`): the Application from the
 * manifest, the launcher activity, the main looper stepped until MainActivity shows; then a PNG of
 * the screen in target/ and the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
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
