/*
 * Stand-in for the maker's UriUtil (not served): file paths as Uris.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtil {
    public static Uri path2Uri(Context context, String path) {
        return file2Uri(context, new File(path));
    }

    public static Uri file2Uri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
