/*
 * Stand-in for the maker's IntentUtil (not served): shares a file through the system chooser.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class IntentUtil {
    public static void shareImage(Context context, String text, File file) {
        share(context, text, file, "image/*");
    }

    public static void shareVideo(Context context, String path) {
        share(context, "", new File(path), "video/*");
    }

    private static void share(Context context, String text, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
