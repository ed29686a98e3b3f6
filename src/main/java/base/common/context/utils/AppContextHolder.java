/*
 * Keeps one process-wide Context in a static field; getContext returns null until setContext has
 * run.
 */
package base.common.context.utils;

import android.content.Context;

public class AppContextHolder {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
