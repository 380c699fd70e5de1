package mk.noureddine.newsengine.model;

import android.graphics.Color;

/**
 * A news website. Its colour is kept as "#RRGGBB" text, as the remote database stores it; clicks
 * count the drawer filter's uses and stay local.
 */
public class Source {

    private String id;
    private String name;
    private String url;
    private String icon;
    private String lang;
    private String color;
    private int priority;
    private boolean pushNotification;
    private long clicks;

    public Source() {
    }

    public Source(String id, String name, String url, String icon, String lang, String color, int priority,
                  boolean pushNotification, long clicks) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.lang = lang;
        this.color = color;
        this.priority = priority;
        this.pushNotification = pushNotification;
        this.clicks = clicks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(boolean pushNotification) {
        this.pushNotification = pushNotification;
    }

    public long getClicks() {
        return clicks;
    }

    public void setClicks(long clicks) {
        this.clicks = clicks;
    }

    public void click() {
        clicks++;
    }

    /**
     * The colour as an opaque int; a missing or unreadable colour gives gray.
     */
    public int getIntColor() {
        try {
            // OR-ing with 0xFF000000 forces full alpha, so "#80336699" reads as 0xFF336699.
            return Color.parseColor(color) | 0xFF000000;
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    public void setIntColor(int intColor) {
        // Alpha is dropped and %06X pads to six digits: 0x800000FF is stored as "#0000FF".
        color = String.format("#%06X", intColor & 0xFFFFFF);
    }

    /**
     * The same colour at half opacity, for cards on the dark theme.
     */
    public int getTransparentColor() {
        // This keeps the RGB and sets alpha to 0x80 (128 of 255): "#336699" gives 0x80336699.
        return (getIntColor() & 0xFFFFFF) | 0x80000000;
    }

    /**
     * A source needs an id, a name and a readable colour to be written.
     */
    public boolean IsValid() {
        // Unlike getIntColor, a colour that parseColor rejects makes the source invalid instead of
        // falling back to gray.
        if (id == null || id.trim().isEmpty() || name == null || name.trim().isEmpty())
            return false;
        try {
            Color.parseColor(color);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
