/*
 * Follows article notifications through their cap. Articles from a stored source are notified up
 * to NOTIFICATIONS_LIMIT, and the next one brings an ads notification. Opening AdsActivity from
 * that notification lets notifications resume.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import mk.noureddine.newsengine.broadcast_receiver.NotificationReceiver;

public class NotificationTest extends AppTest {

    /**
     * Returns every notification posted so far, read from the shadow NotificationManager.
     */
    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Tells the ads notification apart by its content layout.
     */
    private static boolean isAds(Notification notification) {
        return notification.contentView.getLayoutId() == R.layout.notification_ads;
    }

    @Test
    public void flaggedArticlesAreNotifiedUntilTheLimitThenAnAdUnlocksMore() {
        startMain();
        user("sources").child("s1").setValue(source("s1"));
        idle();
        for (int i = 0; i < NotificationReceiver.NOTIFICATIONS_LIMIT; i++)
            arrive("Article " + i, "s1");
        idle();
        // There is one notification per article, each with small and large custom layouts and a
        // tap that opens VisitArticleActivity.
        assertEquals(NotificationReceiver.NOTIFICATIONS_LIMIT, shown().size());
        Notification first = shown().get(0);
        assertEquals(R.layout.notification_small, first.contentView.getLayoutId());
        assertEquals(R.layout.notification_large, first.bigContentView.getLayoutId());
        Intent visit = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(VisitArticleActivity.class.getName(), visit.getComponent().getClassName());

        arrive("One too many", "s1");
        idle();
        // The ads notification is found by layout rather than by position, so the check does not
        // depend on the order notifications are listed in.
        Notification ads = shown().stream().filter(NotificationTest::isAds).findFirst().get();
        Intent unlock = shadowOf(ads.contentIntent).getSavedIntent();
        assertEquals(AdsActivity.class.getName(), unlock.getComponent().getClassName());

        // The choreographer is paused while AdsActivity is built and the clock is moved 500 ms,
        // then resumed; after that the activity has finished.
        ShadowChoreographer.setPaused(true);
        AdsActivity adsActivity = Robolectric.buildActivity(AdsActivity.class, unlock).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // frames run only as the clock moves
        ShadowChoreographer.setPaused(false);
        idle();
        assertTrue(adsActivity.isFinishing());
        // Worked count: the capped set, the ads notification and one more make NOTIFICATIONS_LIMIT
        // + 2. The next article adds another, reaching NOTIFICATIONS_LIMIT + 3.
        assertEquals(NotificationReceiver.NOTIFICATIONS_LIMIT + 2, shown().size());

        arrive("Notified again", "s1");
        idle();
        assertEquals(NotificationReceiver.NOTIFICATIONS_LIMIT + 3, shown().size());
    }
}
