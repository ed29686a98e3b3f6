/*
 * Reads and writes long values in the app context's SharedPreferences. The variadic file argument
 * picks the file: an empty list means DEFAULT, and only the first entry is used. Writes go through
 * commitEditor, which chooses apply or commit by thread.
 */
package com.market.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import base.common.context.utils.AppContextHolder;

public class PrefUtils {
    public enum PrefFile {
        DEFAULT("com.xiaomi.market.sdk_pref", false);

        public final String fileName;
        public boolean isMultiProcess;

        PrefFile(String fileName, boolean isMultiProcess) {
            this.fileName = fileName;
            this.isMultiProcess = isMultiProcess;
        }
    }

    public static long getLong(String key, PrefFile... prefFiles) {
        // A missing key reads as 0, so an unset value looks the same as a stored zero.
        return getPrefs(prefFiles).getLong(key, 0);
    }

    public static SharedPreferences getPrefs(PrefFile prefFile) {
        // MODE_MULTI_PROCESS is used only when the file's flag is set, and MODE_PRIVATE otherwise.
        return AppContextHolder.getContext().getSharedPreferences(prefFile.fileName, prefFile.isMultiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(PrefFile[] prefFiles) {
        // For example, an empty array opens DEFAULT, while {DEFAULT, X} ignores X.
        return getPrefs(prefFiles.length == 0 ? PrefFile.DEFAULT : prefFiles[0]);
    }

    // Applies asynchronously on the main thread, commits synchronously elsewhere.
    public static void commitEditor(SharedPreferences.Editor editor) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static void putLong(String key, long value, PrefFile... prefFiles) {
        SharedPreferences.Editor editor = getPrefs(prefFiles).edit();
        editor.putLong(key, value);
        commitEditor(editor);
    }
}
