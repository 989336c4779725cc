/*
 * Stand-in for the maker's FileUtil (not served): unique media paths under the app's external
 * files folder, copies and removals.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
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

    /** A new file (not created yet) in dirName. */
    public static File createMediaFile(String dirName, String ext) {
        return new File(generateFilePath(dirName, ext));
    }

    /** 0 when copied, -1 when not. */
    public static int copySdcardFile(String fromPath, String toPath) {
        return FileUtils.copy(fromPath, toPath) ? 0 : -1;
    }

    public static boolean removeFile(String path) {
        return new File(path).delete();
    }
}
