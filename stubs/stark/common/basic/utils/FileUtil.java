/*
 * Stand-in for the maker's FileUtil (not served): unique media paths under the app's external
 * files folder.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtil {
    private static final AtomicInteger sCount = new AtomicInteger();

    /** A new path in dirName (created if missing), unique even within one millisecond. */
    public static String generateFilePath(String dirName, String ext) {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + sCount.incrementAndGet() + ext).getPath();
    }
}
