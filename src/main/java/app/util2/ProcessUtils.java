/*
 * Resolves the current process name and caches it in static fields. On API 28 and later it asks
 * Application. On older releases it reads the first line of /proc/<pid>/cmdline, and it caches the
 * pid as well.
 */
package app.util2;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessUtils {
    private static String processName;
    private static int processId;

    public static String getProcessName() {
        // Only a non-null result is cached; if the read fails, processName stays null and the next
        // call tries again.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int i = processId;
                if (i == 0) {
                    i = android.os.Process.myPid();
                    processId = i;
                }
                String readLine = null;
                // A non-positive pid skips the file read, leaving readLine null.
                if (i > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String path = "/proc/" + i + "/cmdline";
                        // Disk reads are allowed only while the file is opened, and the finally
                        // restores the previous policy even if opening throws.
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        String line = bufferedReader.readLine();
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(line);
                        // trim strips cmdline's trailing NUL bytes along with whitespace, because
                        // it removes every leading and trailing char at or below a space.
                        readLine = line.trim();
                    } catch (IOException ignored) {
                    } finally {
                        // Closes the reader after a successful read and after an IOException
                        // alike.
                        com.google.android.gms.common.util.IOUtils.closeQuietly(bufferedReader);
                    }
                }
                processName = readLine;
            }
        }
        return processName;
    }
}
