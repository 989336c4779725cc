package com.selranor.bottomtrackviewlib.interfaces;

/**
 * Marker interface with no members.
 */
public interface AudioTrackListener {
}
