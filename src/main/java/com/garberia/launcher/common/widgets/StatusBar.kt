/*
 * Opens or closes the notification shade by calling StatusBarManager methods through reflection on
 * the "statusbar" system service. Each Method is looked up lazily on first use and then reused.
 * Reflection errors are caught and printed so the caller keeps running. On SDK versions above R,
 * collapsing sends a back press to the given activity instead, and does nothing when no activity
 * is passed.
 */
package com.garberia.launcher.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.qualifiers.ApplicationContext

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import javax.inject.Inject

class StatusBar @Inject constructor(@ApplicationContext context: Context) {
    @SuppressLint("WrongConstant")
    private var statusBarService = context.getSystemService("statusbar")

    /**
     * First access happens inside safeReflection, so a ClassNotFoundException or
     * NoSuchMethodException from this lookup is caught there.
     */
    private val expandNotificationsPanel: Method by lazy {
        val statusBarManager = Class.forName("android.app.StatusBarManager")
        statusBarManager.getMethod("expandNotificationsPanel").apply {
            this.isAccessible = true
        }
    }

    private val collapseNotificationsPanel: Method by lazy {
        val statusBarManager = Class.forName("android.app.StatusBarManager")
        statusBarManager.getMethod("collapsePanels").apply {
            this.isAccessible = true
        }
    }

    /**
     * Only these four reflection exceptions are caught; any other exception still reaches the
     * caller.
     */
    private fun safeReflection(block:()-> Unit) {
        try {
            block()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * appcompat activity only used for SDK > 30
     */
    fun collapse(activity: AppCompatActivity? = null) {
        safeReflection {

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                collapseNotificationsPanel.invoke(statusBarService)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    fun expand() {
        safeReflection {
            expandNotificationsPanel.invoke(statusBarService)
        }
    }
}
