package com.garberia.launcher.admin

import android.app.admin.DeviceAdminReceiver

/**
 * The device admin that DeviceAdminSleepStrategy locks the screen through; its one policy,
 * force-lock, is declared in res/xml/device_admin.xml.
 */
class BeforeDeviceAdminReceiver : DeviceAdminReceiver()
