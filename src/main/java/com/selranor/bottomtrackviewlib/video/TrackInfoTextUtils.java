/*
 * Appends a clip's cut start time and then the given string to a StringBuilder.
 */
package com.selranor.bottomtrackviewlib.video;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;

public final class TrackInfoTextUtils {

    public static void appendCutStartTime(VideoTrackInfoEntity entity, StringBuilder builder, String str) {
        builder.append(entity.getCutStartTime());
        builder.append(str);
    }

}
