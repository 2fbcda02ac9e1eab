/*
 * The README's start command, `mvn -Pstart test`: starts the launcher under Robolectric as the system
 * does (App created from the manifest, the activity that resolves the HOME intent started and resumed,
 * the weather stand-in server started with weather.base.url pointing at it) and prints the screen's
 * visible text, top to bottom. It is no test and asserts nothing.
 */
package host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import weather.WeatherServerStandIn

@RunWith(AndroidJUnit4::class)
class StartLauncher {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startWeatherServer() {
            System.setProperty("weather.base.url", WeatherServerStandIn().baseUrl)
        }

        /** The text of every shown TextView and Compose text on the window's screen (not the pager's side pages), ordered by its place. */
        fun visibleText(root: View): List<String> {
            // Each entry is (y, x, text) in screen pixels, so the final sort reads top to bottom,
            // then left to right within a row.
            val found = mutableListOf<Triple<Int, Int, String>>()
            fun walk(v: View) {
                // A view that is not VISIBLE hides its whole subtree, so the walk stops there.
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) {
                    val at = IntArray(2).also(v::getLocationOnScreen)
                    found += Triple(at[1], at[0], v.text.toString())
                }
                // Compose texts are not TextViews: they come from the semantics tree, whose bounds
                // are relative to the compose view, so that view's screen offset is added to each.
                if (v is ViewRootForTest && v.view.isShown) {
                    val at = IntArray(2).also(v.view::getLocationOnScreen)
                    fun node(n: SemanticsNode) {
                        n.config.getOrNull(SemanticsProperties.Text)?.forEach { found += Triple(at[1] + n.boundsInRoot.top.toInt(), at[0] + n.boundsInRoot.left.toInt(), it.text) }
                        n.children.forEach(::node)
                    }
                    node(v.semanticsOwner.unmergedRootSemanticsNode)
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            // Only entries whose left edge lies in 0 until the root's width are kept, which drops
            // pager pages laid beside the current one, e.g. the next page at x = 1080 on a
            // 1080-pixel-wide screen.
            return found.filter { it.second in 0 until root.width }.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
        }
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.packageName)
        // Resolving HOME within this package picks the launcher activity as the system would; the
        // !! ends the run if the manifest declares none.
        val name = context.packageManager.resolveActivity(home, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, home).setup().get()
        repeat(30) { // the launcher's first load runs in the background; let it settle for 3 s
            // Each pass runs what the main looper has queued; the sleep gives background work time
            // to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println("--- ${context.javaClass.name} started ${activity.javaClass.name}; the screen reads:")
        visibleText(activity.window.decorView).forEach(::println)
    }
}
