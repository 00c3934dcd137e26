package app.ui;

/**
 * One entry of an app list: its shown name, the icon Glide loads and the package whose store page
 * a tap opens.
 */
public final class AppInfo {
    public final String name;
    public final String iconUrl;
    public final String packageName;

    /**
     * Fields are kept as given; nothing here checks for null or empty values.
     */
    public AppInfo(String name, String iconUrl, String packageName) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }
}
