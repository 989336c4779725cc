/*
 * Stand-in for the maker's WorkPathUtil (not served): new files in the app's work folder.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {
    /** A new .mp4 path named name, or after the time when name is null; null when no folder. */
    public static String generateVideoFilePath(String name) {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), "work");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, (name != null ? name : String.valueOf(System.currentTimeMillis())) + ".mp4").getPath();
    }
}
