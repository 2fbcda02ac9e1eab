/*
 * Reports how much storage an installed package uses, in two ways. PackageSize checks usage access
 * with hasUsageStatsPermission; if it is missing it opens the usage access settings screen instead
 * of measuring, otherwise it asks StorageStatsManager for app, cache and data bytes on each
 * storage volume and returns whole mebibytes. getAppSize reaches PackageManager's
 * getPackageSizeInfo by reflection and waits on a latch for the asynchronous observer, returning
 * raw bytes.
 */
package com.zaldanor.launcher.helpers;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class GetPackageSize {
    long packageSize = 0;

    /**
     * Returns null when usage access is missing or no volume query succeeds; in the first case the
     * context must be an Activity, because it is cast to start the settings screen for a result.
     */
    public static Long PackageSize(Context context, String packageName) {
        final Long[] size = new Long[1];

        if (!hasUsageStatsPermission(context)) {
            // If your app does not have usage access permission then the following settings page will open up in your device to enable the usage access permission for your application.
            ((Activity) context).startActivityForResult(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 1);

        } else {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            List<StorageVolume> storageVolumeList = ((StorageManager) context.getSystemService("storage")).getStorageVolumes();

            UserHandle appUser = android.os.Process.myUserHandle();
            // Each volume whose query succeeds overwrites size[0], so the result reflects the last
            // such volume in list order rather than a sum across volumes.
            for (StorageVolume volumeInfo : storageVolumeList) {

                final String uuidStr = volumeInfo.getUuid();
                final UUID uuid;
                try {
                    // A null UUID string maps to StorageManager.UUID_DEFAULT, the primary storage;
                    // a string that is not a valid UUID makes fromString throw, and that volume is
                    // skipped.
                    uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                } catch (IllegalArgumentException e) {
                    continue;
                }

                try {
                    StorageStats storageStats = storageStatsManager.queryStatsForPackage(uuid, packageName, appUser);
                    Log.d("AppLog", "getAppBytes:" + Formatter.formatShortFileSize(context, storageStats.getAppBytes())
                            + " getCacheBytes:" + Formatter.formatShortFileSize(context, storageStats.getCacheBytes())
                            + " getDataBytes:" + Formatter.formatShortFileSize(context, storageStats.getDataBytes()));
                    // Adds app, cache and data bytes, for example 40,000,000 + 2,000,000 +
                    // 10,000,000 gives 52,000,000 bytes.
                    size[0] = (storageStats.getAppBytes() + storageStats.getCacheBytes() + storageStats.getDataBytes());


                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Integer division truncates: 52,000,000 / 1,048,576 is about 49.59 and is returned as 49,
        // and any package under 1,048,576 bytes yields 0.
        return size[0] == null ? null : size[0] / (1024 * 1024 );
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        // MODE_DEFAULT defers to the permission, so the grant of PACKAGE_USAGE_STATS decides; any
        // other mode except MODE_ALLOWED, such as MODE_IGNORED, returns false.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return (context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
        }
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Returns the byte total from the observer, or null when the reflective lookup or invocation
     * throws, because size[0] is then never set.
     */
    public static Long getAppSize(Context context, String packageName) {

        final Long size[] = new Long[1];
        final CountDownLatch done = new CountDownLatch(1);
        PackageManager pm = context.getPackageManager();
        try {
            Method getPackageSizeInfo = null;
            getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo",
                    String.class, IPackageStatsObserver.class);

            // The observer is called back on another thread; the method waits for it before it
            // returns size[0].
            getPackageSizeInfo.invoke(pm, packageName,
                    new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats,
                                                        boolean succeeded) throws RemoteException {
                            // size[0] is written before countDown, so the waiting thread sees the
                            // sum once await returns.
                            long code = pStats.codeSize;
                            long cache = pStats.cacheSize;
                            long data = pStats.dataSize;
                            size[0] = cache + data + code;
                            done.countDown();
                        }
                    });
            // await has no timeout, so the calling thread stays blocked until the observer fires;
            // if the wait is interrupted, the method returns whatever size[0] holds, possibly
            // null.
            done.await();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return size[0];
    }

}
