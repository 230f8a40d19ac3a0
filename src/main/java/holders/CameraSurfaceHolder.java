package holders;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A holder whose fields serve its kind: a recorder's owner, or (kind 16) a library entry in an APK. */
public class CameraSurfaceHolder {
    public Object owner;
    public ZipFile zipFile;
    public ZipEntry entry;

    public CameraSurfaceHolder(int kind, boolean flag) {
    }
}
