package flc.ast.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.bean.MediaItem;

/**
 * The app's album lister: the files of a folder under the app's external files folder, where
 * FileUtil saves them, oldest first.
 */
public class MediaFileLoader {
    /** A new list, empty when the folder is missing. */
    public static List<MediaItem> listMedia(String folder) {
        List<MediaItem> items = new ArrayList<>();
        // Keeps regular files only, so subfolders are skipped. listFiles returns null when the
        // folder is missing or is not a directory.
        File[] files = new File(Utils.getApp().getExternalFilesDir(null), folder).listFiles(File::isFile);
        if (files != null) {
            // File.compareTo orders by path name, so the list order follows the file names.
            Arrays.sort(files);
            for (File file : files) {
                MediaItem item = new MediaItem();
                item.name = file.getName();
                item.path = file.getPath();
                // The title starts as the file name, extension included.
                item.title = item.name;
                items.add(item);
            }
        }
        return items;
    }
}
