/*
 * Keeps the shortcut-install permission name as a shared compile-time constant.
 */
package com.zaldanor.launcher;

public final class Manifest {
    public static final class permission {
        public static final String INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";
    }
}
