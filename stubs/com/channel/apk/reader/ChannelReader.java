// Stand-in for com.channel.apk.reader.ChannelReader (the app's channel from its APK). Same format as com.apk.reader.util.ApkReader: the APK's ZIP comment, UTF-8, is the channel, e.g. "m.1024".
package com.channel.apk.reader;

import com.apk.reader.util.ApkReader;

import java.io.File;

public class ChannelReader {

    /**
     * @return the channel, or null when the APK carries none
     */
    public static String readChannel(File apkFile) {
        String channel = ApkReader.read(apkFile);
        return channel == null ? null : channel.trim();
    }
}
