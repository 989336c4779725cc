/*
 * Stand-in for the maker's video list item (stark.vlist.base, not served).
 */
package stark.vlist.base;

public class VListModel {
    private final String name, readUrl, thumbnailUrl;

    public VListModel(String name, String readUrl, String thumbnailUrl) {
        this.name = name;
        this.readUrl = readUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
