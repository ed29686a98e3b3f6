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

        PrefFile(String str, boolean isMultiProcess) {
            this.fileName = str;
            this.isMultiProcess = isMultiProcess;
        }
    }

    public static long getLong(String str, PrefFile... prefFileArr) {
        // A key never written reads as 0, which cannot be told apart from a stored zero.
        return getPrefs(prefFileArr).getLong(str, 0);
    }

    public static SharedPreferences getPrefs(PrefFile prefFile) {
        // The mode is chosen from isMultiProcess on every call.
        return AppContextHolder.getContext().getSharedPreferences(prefFile.fileName, prefFile.isMultiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(PrefFile[] prefFileArr) {
        // An empty array, as from a varargs call with no file, falls back to DEFAULT; only the
        // first entry is used and any others are ignored.
        return getPrefs(prefFileArr.length == 0 ? PrefFile.DEFAULT : prefFileArr[0]);
    }

    // Applies asynchronously on the main thread, commits synchronously elsewhere.
    public static void commitEditor(SharedPreferences.Editor editor) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static void putLong(String str, long j, PrefFile... prefFileArr) {
        SharedPreferences.Editor edit = getPrefs(prefFileArr).edit();
        edit.putLong(str, j);
        commitEditor(edit);
    }
}
