package app.render.support;

import android.os.Build;
import kotlin.collections.CollectionsKt;

public final class DeviceInfo {
   public static final DeviceInfo INSTANCE;

   public final String getDeviceInfo() {
      // The "\n" separator with the other arguments at their defaults; the embedded "\n" entries
      // add blank lines.
      String info = CollectionsKt.joinToString((Iterable)CollectionsKt.listOf(new String[]{"Device Information:\n", "Manufacturer: " + Build.MANUFACTURER, "Model: " + Build.MODEL, "Brand: " + Build.BRAND, "Product: " + Build.PRODUCT, "SDK Version: " + Build.VERSION.SDK_INT, "\n"}), (CharSequence)"\n", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", null);
      return info;
   }

   private DeviceInfo() {
   }

   static {
      // The single instance is created once, when the class initializes.
      DeviceInfo instance = new DeviceInfo();
      INSTANCE = instance;
   }
}
