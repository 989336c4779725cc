package flc.ast.bean;

/**
 * One file of the private album.
 */
public class MediaItem {
    public String name;
    public String path;
    /** The cell's caption. */
    public String title;
    /**
     * Defaults to false, so new items start unselected.
     */
    public boolean checked;
}
