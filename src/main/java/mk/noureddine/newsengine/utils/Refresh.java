package mk.noureddine.newsengine.utils;

/**
 * What MyApp.refresh brings up to date after a sync.
 */
public enum Refresh {
    Home,
    Notification,
    Sources,
    Sources_After_Delete,
    Keywords
}
