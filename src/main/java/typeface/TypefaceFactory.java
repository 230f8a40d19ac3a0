/*
 * Copies the first font's content into a cache file and loads a typeface from that file in the
 * requested style.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import fonts.FontInfo;

/** Makes typefaces from the font files that a font provider gives. */
public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Only fonts[0] is read; the file name comes from the uri's hash, so the same uri writes
        // over the same file.
        File file = new File(context.getCacheDir(), "font-" + fonts[0].uri.hashCode());
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].uri);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (Exception e) {
            return null;
        }
        return Typeface.create(Typeface.createFromFile(file), style);
    }
}
