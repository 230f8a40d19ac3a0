// Stand-in for AndroidX Core's TypefaceCompatUtil (its archive carries resources): mmap maps a content uri's file into memory, or null.
package androidx.core.graphics;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {
    public static ByteBuffer mmap(Context context, CancellationSignal cancellationSignal, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", cancellationSignal);
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
