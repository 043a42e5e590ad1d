/*
 * Debug-only logging under the fixed tag MyApp: each method writes nothing unless
 * BuildConfig.DEBUG is true, and prefixes the message with the caller's class, method and line,
 * found by walking the current thread's stack.
 */
package brameno.library.utils;

import android.text.TextUtils;

import brameno.library.BuildConfig;

public class Log {

	public static void debug(Object message) {
		if (BuildConfig.DEBUG)
			android.util.Log.d("MyApp", getCallerTag() + message);
	}
	
	public static void error(Object message) {
		if (BuildConfig.DEBUG)
			android.util.Log.e("MyApp", getCallerTag() + message);
	}
	
	public static void info(Object message) {
		if (BuildConfig.DEBUG)
			android.util.Log.i("MyApp", getCallerTag() + message);
	}
	
	public static void warning(Object message) {
		if (BuildConfig.DEBUG)
			android.util.Log.w("MyApp", getCallerTag() + message);
	}
	
	public static void logException(Throwable e) {
		if (BuildConfig.DEBUG){
			android.util.Log.e("MyApp", getCallerTag() + e.getMessage());
		}
	}

	/**
	 * Skips frames up to the first Log frame, then every frame whose class name starts with Log's,
	 * nested classes included; the next frame gives a tag such as [MainActivity:onCreate:42]: .
	 */
	private static String getCallerTag() {
		String logClassName = Log.class.getName();
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		boolean found = false;

		for (StackTraceElement element : elements) {
			try {
				if (found) {
					if (!element.getClassName().startsWith(logClassName)) {
						Class<?> clazz = Class.forName(element.getClassName());
						return "[" + getSimpleClassName(clazz)
								+ ":" + element.getMethodName() + ":" + element.getLineNumber()
								+"]: ";

					}
				} else if (element.getClassName().startsWith(logClassName)) {
					found = true;
				}
			} catch (ClassNotFoundException e) {
			}
		}

		return "[]: ";
	}

	private static String getSimpleClassName(Class<?> clz) {
		if (clz ==null){
			return "";
		}else {
			if (!TextUtils.isEmpty(clz.getSimpleName())) {
				return clz.getSimpleName();
			}
			// Anonymous classes have an empty simple name, so this climbs to the enclosing class,
			// ending with an empty string when none remains.
			return getSimpleClassName(clz.getEnclosingClass());
		}
	}
}
