/*
 * Computes a SHA1 digest of a package's signing certificate bytes. getSignatureDigest fetches the
 * package info through the Wrappers package manager and obtains the MessageDigest from getDigest.
 * A null from any step becomes a null result rather than an exception.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

public abstract class PackageSignatures {

    /**
     * Throws NameNotFoundException when the package is unknown. Returns null when signatures is
     * null or holds anything other than exactly one entry, so a package with two signers yields
     * null.
     */
    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 64);
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null) {
            int count = signatures.length;
            if (count == 1) {
                MessageDigest sha1 = PackageSignatures.getDigest("SHA1");
                if (sha1 != null) {
                    Signature[] currentSignatures = packageInfo.signatures;
                    byte[] buffer = currentSignatures[0].toByteArray();
                    return sha1.digest(buffer);
                }
            }
        }
        return null;
    }

    // Tries twice before giving up on the algorithm.
    public static MessageDigest getDigest(String algorithm) {
        // If NoSuchAlgorithmException occurs on both attempts it is swallowed, and the method
        // returns null instead of throwing.
        for (int n = 0; n < 2; n++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }
}
