/*
 * A holder with no state of its own; it only nests VideoTrackModel, whose values callers pick to
 * choose a timeline layout.
 */
package com.selranor.bottomtrackviewlib;

/**
 * Which lanes and tools the timeline shows.
 */
public class TrackModel {
    /**
     * Adding or reordering values changes what ordinal() returns for them.
     */
    public enum VideoTrackModel {
        NORMAL,
        NORMAL_VIDEO_ONLY_CROP,
        SIMPLE_AND_NO_AUDIO_TRACK,
        SIMPLE_ONLY_VIDEO_AND_SUBTITLE,
        SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF,
        SIMPLE_ONLY_VIDEO_AND_STICKER,
        SIMPLE_ONLY_VIDEO_AND_RECORD,
        SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT,
        SIMPLE_ONLY_VIDEO_AND_TRANSITION,
        SIMPLE_ONLY_VIDEO_AND_FILTER,
        SIMPLE_ONLY_VIDEO_AND_MUSIC
    }
}
