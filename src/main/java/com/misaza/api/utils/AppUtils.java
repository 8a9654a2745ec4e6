/*
 * Picks the app's storage directories, hashes strings with MD5, checks whether the app's own
 * process runs or is in the foreground, and empties its cache and file directories. dirs() is
 * shared by path lookup and clearing: it gives the external directory first, null when external
 * storage is not mounted, then the internal one. ownProcess() backs both process checks, and
 * deleteContents() recurses through each directory for the two clear methods, whose freed bytes
 * are reported only for the cache.
 */
package com.misaza.api.utils;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Environment;

import com.misaza.api.vo.NotifyObject;

/**
 * 应用相关工具: 存储目录、MD5、前台判断、清理缓存
 */
public class AppUtils {

    /** 存储目录种类 */
    public enum StorageFile {
        /** 文件目录 */
        file,
        /** 缓存目录 */
        cache
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File[] dirs(Context context, StorageFile type) {
        if (type == StorageFile.cache) {
            // The external entry may be null, so every caller skips null entries.
            return new File[]{externalMounted() ? context.getExternalCacheDir() : null, context.getCacheDir()};
        }
        return new File[]{externalMounted() ? context.getExternalFilesDir(null) : null, context.getFilesDir()};
    }

    /**
     * 取得存储目录(外部存储可用时优先), 目录已存在, 以 "/" 结尾
     */
    public static String getPath(Context context, StorageFile type) {
        for (File dir : dirs(context, type)) {
            // An existing directory is used as is; otherwise mkdirs tries to create it, and on
            // failure the internal candidate is tried. With external storage unmounted the first
            // entry is null, so the internal directory path plus "/" is returned.
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                String path = dir.getAbsolutePath();
                return path.endsWith("/") ? path : path + "/";
            }
        }
        // Reached only when neither candidate exists nor can be created.
        throw new IllegalStateException("no storage directory for " + type);
    }

    /** 字符串 UTF-8 字节的 MD5, 32 位小写十六进制 */
    public static String getMD5(String str) {
        try {
            // A null str fails here and, like any other failure, leaves as IllegalStateException
            // from the catch below.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xf after the shift drops the sign extension of negative bytes:
                // byte -1 (0xff) gives 15 and 15, so "ff". forDigit yields lowercase letters and
                // each byte always gives two digits, so 16 bytes make 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static RunningAppProcessInfo ownProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null process list both count as no process found.
        List<RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            String packageName = context.getPackageName();
            for (RunningAppProcessInfo process : processes) {
                // Only a process named exactly like the package matches, so a process named with a
                // ":suffix" is not found.
                if (packageName.equals(process.processName)) {
                    return process;
                }
            }
        }
        return null;
    }

    /** 应用是否在前台 */
    public static boolean isAppOnForeground(Context context) {
        RunningAppProcessInfo process = ownProcess(context);
        // Only IMPORTANCE_FOREGROUND counts; any lower importance returns false.
        return process != null && process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** 应用进程是否在运行 */
    public static boolean isAppProcessRunning(Context context) {
        return ownProcess(context) != null;
    }

    /** 清空缓存目录(内部和外部), 完成后通过 notify 报告 */
    public static void clearAllCache(Context context, NotifyObject notify) {
        long freed = 0;
        for (File dir : dirs(context, StorageFile.cache)) {
            // The contents of each candidate are deleted while the directories themselves remain.
            freed += deleteContents(dir);
        }
        if (notify != null) {
            // Integer division rounds down: 1536 freed bytes report as 1KB, anything under 1024 as
            // 0KB.
            notify.message("已清除缓存" + freed / 1024 + "KB");
        }
    }

    /** 清空文件目录(内部和外部) */
    public static void clearAllFile(Context context) {
        for (File dir : dirs(context, StorageFile.file)) {
            deleteContents(dir);
        }
    }

    /** 删除目录下的所有内容, 返回删掉的字节数 */
    private static long deleteContents(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // A subdirectory is emptied first because File.delete fails on a non-empty
                // directory; only the files inside it add to the size.
                if (f.isDirectory()) {
                    size += deleteContents(f);
                } else {
                    // The length is read before the delete below, after which the file is gone.
                    size += f.length();
                }
                if (!f.delete()) {
                    // A failed delete is logged and the loop goes on with the next entry.
                    LogUtils.e("cannot delete " + f);
                }
            }
        }
        return size;
    }
}
