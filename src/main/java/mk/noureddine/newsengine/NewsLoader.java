/*
 * Reads the history, order and source-filter preferences on every load and turns them into one
 * greenDAO query over the stored articles. onStartLoading forces a load whenever the loader
 * starts, so each start queries the database again.
 */
package mk.noureddine.newsengine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.loader.content.AsyncTaskLoader;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.ArticleDao;

/**
 * Loads the stored articles received within the history window, in the chosen order and
 * narrowed to the drawer's source filter; only those flagged for notification when asked.
 */
public class NewsLoader extends AsyncTaskLoader<List<Article>> {

    /**
     * Milliseconds in one hour, typed as long so that hours * HOUR is computed in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * notificationOnly keeps only rows flagged for push, and ignoreFilter drops the drawer's
     * source filter.
     */
    private final boolean notificationOnly;
    private final boolean ignoreFilter;

    public NewsLoader(Context context, boolean notificationOnly, boolean ignoreFilter) {
        super(context);
        this.notificationOnly = notificationOnly;
        this.ignoreFilter = ignoreFilter;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<Article> loadInBackground() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // The history setting is stored as a string, and a value that is not a whole number makes
        // parseLong throw NumberFormatException.
        long hours = Long.parseLong(prefs.getString(context.getString(R.string.settings_history_key),
                context.getString(R.string.settings_history_default)));
        String orderBy = prefs.getString(context.getString(R.string.settings_order_by_key),
                context.getString(R.string.settings_order_by_default));
        String filterSource = prefs.getString(context.getString(R.string.settings_filter_source), null);

        DBHelper dbHelper = new DBHelper(context, true);
        QueryBuilder<Article> query = dbHelper.getSession().getArticleDao().queryBuilder()
                .where(ArticleDao.Properties.DateReceived.ge(System.currentTimeMillis() - hours * HOUR));
        if (notificationOnly)
            query.where(ArticleDao.Properties.PushNotification.eq(true));
        // A null preference means no source filter is applied.
        if (filterSource != null && !ignoreFilter)
            query.where(ArticleDao.Properties.Source.eq(filterSource));
        // Any order value other than the "oldest" one, including an unknown value, sorts newest
        // first.
        if (orderBy.equals(context.getString(R.string.settings_order_by_oldest_value)))
            query.orderAsc(ArticleDao.Properties.DateReceived);
        else
            query.orderDesc(ArticleDao.Properties.DateReceived);
        List<Article> articles = query.list();
        // query.list() loads every row at once, so the helper can be released before the result is
        // returned.
        dbHelper.Quit();
        return articles;
    }
}
