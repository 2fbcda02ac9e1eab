package intents

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

/**
 * Starts [activity] from this one, adding [flags] to its intent.
 */
fun Activity.launchActivity(activity: KClass<out Activity>, flags: Int = 0) =
    startActivity(Intent(this, activity.java).addFlags(flags))
