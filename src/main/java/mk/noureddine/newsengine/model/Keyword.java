package mk.noureddine.newsengine.model;

/**
 * A word the user follows; its id is the key of its node under users/uid/keywords.
 */
public class Keyword {

    private String id;
    private String keyword;
    private boolean pushNotification;

    public Keyword() {
    }

    public Keyword(String keyword, boolean pushNotification) {
        this(null, keyword, pushNotification);
    }

    public Keyword(String id, String keyword, boolean pushNotification) {
        this.id = id;
        this.keyword = keyword;
        this.pushNotification = pushNotification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(boolean pushNotification) {
        this.pushNotification = pushNotification;
    }

    /**
     * An existing keyword (with an id) whose text is not blank.
     */
    public boolean IsValid() {
        // Both fields are trimmed, so an id or keyword made only of spaces counts as blank.
        return id != null && !id.trim().isEmpty() && keyword != null && !keyword.trim().isEmpty();
    }

    /**
     * The value to store under the keyword's node: the same keyword without its id, which is the
     * node's key.
     */
    public Keyword New() {
        // With a null id the stored value holds no copy of its own key.
        return new Keyword(keyword, pushNotification);
    }
}
