// Stand-in for Meituan Robust's RobustApkHashUtils (reads the build hash a patch is made against).
package com.meituan.robust;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RobustApkHashUtils {
    // 打包时写进 assets 的文件，第一行是本次构建的 hash
    private static final String ROBUST_APK_HASH_FILE_NAME = "robust.apkhash";

    /**
     * @return the first line of assets/robust.apkhash, or "" when the APK has none
     */
    public static String readRobustApkHash(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ROBUST_APK_HASH_FILE_NAME), "UTF-8"));
            try {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
