// Compile-only stand-in for androidx core's ActivityRecreator reflection holder (renamed), reached by no job of this app.
package app.tasks;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateCompat {
    public static Method method;
    public static Field mainThreadField;
    public static Field fallbackField;
    public static Field activitiesMap;
    public static Field instancesMap;
    public static Handler handler;
}
