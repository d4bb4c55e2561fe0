// Stand-in for com.apk.reader.util.ApkReader (reads the channel written into an APK). Format: the APK's ZIP comment (end of central directory), UTF-8, is the channel string, e.g. "m.1024".
package com.apk.reader.util;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class ApkReader {

    /**
     * @return the APK's ZIP comment, or null when the file has none or is not a readable ZIP
     */
    public static String read(File apkFile) {
        try {
            ZipFile zipFile = new ZipFile(apkFile);
            try {
                String comment = zipFile.getComment();
                return comment == null || comment.isEmpty() ? null : comment;
            } finally {
                zipFile.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
