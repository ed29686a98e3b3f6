/*
 * Robolectric tests of PrefUtils: one checks that a stored long reads back through both the helper
 * and the DEFAULT SharedPreferences, and the other checks which Editor method commitEditor calls
 * on each thread.
 */
package com.market.sdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import base.common.context.utils.AppContextHolder;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {
    @Test
    public void putLongIsReadBack() {
        // The shared Context is set before any PrefUtils call.
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        PrefUtils.putLong("a", 5);
        assertEquals(5, PrefUtils.getLong("a"));
        assertEquals(5, PrefUtils.getPrefs(PrefUtils.PrefFile.DEFAULT).getLong("a", 0));
        // A key that was never written reads as 0.
        assertEquals(0, PrefUtils.getLong("b"));
    }

    @Test
    public void commitEditorCommitsOnWorker() throws Exception {
        StringBuilder calls = new StringBuilder();
        // The proxy editor logs each invoked method name and answers true, which serves commit's
        // boolean result.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SharedPreferences.Editor.class}, (proxy, method, args) -> {
                    calls.append(method.getName());
                    return true;
                });
        PrefUtils.commitEditor(editor);
        Thread worker = new Thread(() -> PrefUtils.commitEditor(editor));
        worker.start();
        worker.join();
        // Robolectric runs the test on the main thread, where apply is expected, while the worker
        // thread expects commit.
        assertEquals("applycommit", calls.toString());
    }
}
