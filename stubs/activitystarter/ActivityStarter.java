package activitystarter;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Stand-in for ActivityStarter: hands fill and save over to the activity's generated
 * NameActivityStarter class (the activity's class name plus "Starter"), found from the activity's
 * class up through its super classes. An activity without one has nothing to fill or save.
 */
public final class ActivityStarter {

    public static void fill(Activity activity, Bundle savedInstanceState) {
        invoke("fill", activity, savedInstanceState);
    }

    public static void save(Activity activity, Bundle outState) {
        invoke("save", activity, outState);
    }

    private static void invoke(String name, Activity activity, Bundle bundle) {
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            Class<?> starter;
            try {
                starter = Class.forName(type.getName() + "Starter", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method method = starter.getMethod(name, type, Bundle.class);
                method.invoke(null, activity, bundle);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return;
        }
    }
}
