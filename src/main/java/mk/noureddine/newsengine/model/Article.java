/*
 * Plain data holder for one article. The realtime database fills it through the no-argument
 * constructor and setters; ArticleDao fills it through the full constructor or the setters.
 * MyService sets id, keywords, dateReceived and pushNotification itself after mapping the
 * snapshot.
 */
package mk.noureddine.newsengine.model;

import android.text.format.DateUtils;

/**
 * An article of a source or matching keywords. Its id is its key in the remote database;
 * dateReceived is when this device stored it, and keywords the matched keywords, comma-separated.
 */
public class Article {

    /**
     * This is the primary key of the local table; it stays null until setId, since MyService
     * copies it from the snapshot key after mapping.
     */
    private String id;
    private String title;
    private String section;
    /**
     * When MyService sets this field, it is null for no match and never an empty string.
     */
    private String keywords;
    private String author;
    /**
     * The article's own date text, separate from dateReceived, which drives sorting and the
     * history window.
     */
    private String date;
    private String thumbnail;
    private String url;
    private String shareableLink;
    /**
     * Looked up as a Source key. If no Source is stored under that key, the article is treated as
     * having no source.
     */
    private String source;
    /**
     * Epoch milliseconds, distinct per article as assigned by MyService, and 0 until set.
     */
    private long dateReceived;
    /**
     * True when the article's stored source, or a keyword it matched, asks for notification.
     */
    private boolean pushNotification;

    /**
     * The database mapping builds the object empty through this constructor and then fills its
     * fields.
     */
    public Article() {
    }

    /**
     * The argument order follows ArticleDao's column order, which readEntity relies on.
     */
    public Article(String id, String title, String section, String keywords, String author, String date,
                   String thumbnail, String url, String shareableLink, String source, long dateReceived,
                   boolean pushNotification) {
        this.id = id;
        this.title = title;
        this.section = section;
        this.keywords = keywords;
        this.author = author;
        this.date = date;
        this.thumbnail = thumbnail;
        this.url = url;
        this.shareableLink = shareableLink;
        this.source = source;
        this.dateReceived = dateReceived;
        this.pushNotification = pushNotification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareableLink() {
        return shareableLink;
    }

    public void setShareableLink(String shareableLink) {
        this.shareableLink = shareableLink;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(long dateReceived) {
        this.dateReceived = dateReceived;
    }

    public boolean getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(boolean pushNotification) {
        this.pushNotification = pushNotification;
    }

    /**
     * How long ago the article was received, such as "5 minutes ago".
     */
    public String getRelativeTimeSpanString() {
        // Measured against the current time, so the text changes each time it is computed.
        return DateUtils.getRelativeTimeSpanString(dateReceived).toString();
    }
}
