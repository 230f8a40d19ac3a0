// Stand-in for an obfuscated Jitsi Meet SDK helper in TypefaceCompatUtil.mmap's role: maps a content uri's file into memory, or null.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.channels.FileChannel;

public class p_2 {
    public static Object v(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
