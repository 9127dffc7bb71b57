/*
 * Hashes passwords and hands out one lazily built admin database shared by all callers; the class
 * keeps no other state.
 */
package helpers;

import android.content.Context;

import androidx.room.Room;

import com.pelsania.quizo.databases.AdminDatabase;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppUtils {
    private static AdminDatabase adminDatabase;

    private AppUtils() {
    }

    /**
     * The SHA-256 of the password as lowercase hex; only this form is stored.
     */
    public static String hash(String password) {
        try {
            // The password is encoded as UTF-8 before hashing; a null password throws
            // NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The %02x format keeps leading zeros, so the byte 0x0a becomes "0a" and the
                // 32-byte digest always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown as an unchecked one, so callers of hash need no
            // try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized lazy creation builds a single instance even when threads race on the first
     * call; the application context avoids holding an activity.
     */
    public static synchronized AdminDatabase getAdminDatabase(Context context) {
        if (adminDatabase == null) {
            adminDatabase = Room.databaseBuilder(context.getApplicationContext(), AdminDatabase.class, "admin_database").build();
        }
        return adminDatabase;
    }
}
