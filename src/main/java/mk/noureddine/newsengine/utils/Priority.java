package mk.noureddine.newsengine.utils;

/**
 * A source's priority in the remote "sources" node: Public sources are offered in Add website,
 * Default ones (public too) are also given to every new user of their language.
 */
public final class Priority {
    /**
     * These numbers are what the sources node holds, so renumbering them changes what existing
     * entries mean.
     */
    public static final int Public = 1;
    public static final int Default = 2;

    private Priority() {
    }
}
