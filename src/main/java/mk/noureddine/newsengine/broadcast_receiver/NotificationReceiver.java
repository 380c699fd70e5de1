/*
 * Turns a dateReceived extra into a notification for the stored article with that value. It builds
 * a small and a large custom layout, plus visit and share actions. A counter in app_preferences
 * gates this: each article notification adds one, and once the limit is reached each arrival
 * reposts the single ads notification instead. Source icons and the thumbnail are loaded by Glide
 * after the notification is posted.
 */
package mk.noureddine.newsengine.broadcast_receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;

import mk.noureddine.newsengine.AdsActivity;
import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.VisitArticleActivity;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.ArticleDao;
import mk.noureddine.newsengine.model.DaoSession;
import mk.noureddine.newsengine.model.Source;

/**
 * Shows a notification for an arriving article (named by its dateReceived) while fewer than
 * NOTIFICATIONS_LIMIT were shown; past that, one notification asks to watch an ad, and AdsActivity
 * then resets the count with Init_Notifications_Counter.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * With 5, counts 0 through 4 show articles and raise the count to 5, and every later arrival
     * shows the ads notification.
     */
    public static final int NOTIFICATIONS_LIMIT = 5;
    private static final String COUNTER_KEY = "notifications_counter";
    /**
     * A fixed id, so repeated ads notifications replace one another instead of piling up.
     */
    private static final int ADS_NOTIFICATION_ID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // The reset comes before the lookup, so an intent that resets the count can also show its
        // article as the first of the new round.
        if (intent.getBooleanExtra("Init_Notifications_Counter", false))
            prefs.edit().putInt(COUNTER_KEY, 0).apply();

        long dateReceived = intent.getLongExtra("dateReceived", 0L);
        DBHelper dbHelper = new DBHelper(context, true);
        DaoSession session = dbHelper.getSession();
        // MyService gives each article a distinct dateReceived, and limit(1) keeps unique() from
        // throwing if more than one row did match.
        Article article = session.getArticleDao().queryBuilder()
                .where(ArticleDao.Properties.DateReceived.eq(dateReceived)).limit(1).unique();
        // The source is read before the helper is released, because the lookup needs the session.
        Source source = article == null || article.getSource() == null ? null : session.getSourceDao().load(article.getSource());
        dbHelper.Quit();
        // A value with no stored article produces no notification and leaves the counter
        // unchanged.
        if (article == null)
            return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.notification_channel_id);
        // Notification channels exist only from Android 8.0. Creating an existing channel again
        // changes nothing except its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notification_channel_description));
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_news_engine_notification)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(true);

        int count = prefs.getInt(COUNTER_KEY, 0);
        if (count >= NOTIFICATIONS_LIMIT) {
            Intent ads = new Intent(context, AdsActivity.class).putExtra("dateReceived", dateReceived);
            builder.setCustomContentView(new RemoteViews(context.getPackageName(), R.layout.notification_ads))
                    .setContentIntent(activity(context, ADS_NOTIFICATION_ID, ads));
            // Its content intent carries dateReceived on to AdsActivity.
            manager.notify(ADS_NOTIFICATION_ID, builder.build());
            return;
        }
        // apply writes to disk asynchronously but updates the in-memory value at once, so the next
        // broadcast reads count + 1.
        prefs.edit().putInt(COUNTER_KEY, count + 1).apply();

        // The id comes from the article key's hash, so a given article always maps to the same
        // notification. The share action uses id + 1 as its request code so that its PendingIntent
        // does not replace the visit one.
        int id = article.getId().hashCode();
        Intent visit = new Intent(context, VisitArticleActivity.class)
                .putExtra("title", article.getTitle())
                .putExtra("link", article.getUrl());
        if (source != null)
            visit.putExtra("color", source.getIntColor());
        // One PendingIntent serves the small layout, the large layout and a tap on the
        // notification body.
        PendingIntent visitIntent = activity(context, id, visit);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, article.getTitle())
                .putExtra(Intent.EXTRA_TEXT, article.getShareableLink());

        RemoteViews small = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        small.setTextViewText(R.id.notification_small_title, article.getTitle());
        small.setOnClickPendingIntent(R.id.notification_visit_article, visitIntent);

        RemoteViews large = new RemoteViews(context.getPackageName(), R.layout.notification_large);
        large.setTextViewText(R.id.notification_large_title, article.getTitle());
        large.setTextViewText(R.id.notification_large_source, source == null ? context.getString(R.string.no_source) : source.getName());
        large.setTextViewText(R.id.notification_large_date, article.getRelativeTimeSpanString());
        large.setOnClickPendingIntent(R.id.notification_visit_article, visitIntent);
        large.setOnClickPendingIntent(R.id.notification_share,
                activity(context, id + 1, Intent.createChooser(share, article.getTitle())));

        Notification notification = builder.setCustomContentView(small)
                .setCustomBigContentView(large)
                .setContentIntent(visitIntent)
                .build();
        // The notification is posted before any image loads. Each NotificationTarget reposts it
        // under the same id once its bitmap arrives.
        manager.notify(id, notification);

        if (source != null) {
            loadImage(context, source.getIcon(), new NotificationTarget(context, R.id.notification_small_source_icon, small, notification, id));
            loadImage(context, source.getIcon(), new NotificationTarget(context, R.id.notification_large_source_icon, large, notification, id));
        }
        loadImage(context, article.getThumbnail(), new NotificationTarget(context, R.id.notification_large_image, large, notification, id));
    }

    private static PendingIntent activity(Context context, int requestCode, Intent intent) {
        // NEW_TASK is required when starting an activity from a non-activity context such as this
        // receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same request
        // code and matching intent. IMMUTABLE satisfies the mutability flag that Android 12 and
        // later require.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void loadImage(Context context, String url, NotificationTarget target) {
        // Null or blank URLs are skipped, leaving that image view as the layout defines it. The
        // application context keeps the load from depending on the receiver's context.
        if (url != null && !url.trim().isEmpty())
            Glide.with(context.getApplicationContext()).asBitmap().load(url).into(target);
    }
}
