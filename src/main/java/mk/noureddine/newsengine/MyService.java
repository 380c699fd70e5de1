/*
 * Mirrors three realtime database lists into the local greenDAO store: the signed-in user's
 * sources, the user's keywords, and the shared articles list. onCreate attaches one child listener
 * to each reference and records each pair in parallel lists, so onDestroy can detach them by
 * index. Source and keyword events upsert or delete local rows and ask MyApp to refresh. Each
 * added article is matched against the stored sources and keywords, saved with a unique
 * dateReceived, and, when flagged, handed to NotificationReceiver by broadcast.
 */
package mk.noureddine.newsengine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mk.noureddine.newsengine.broadcast_receiver.NotificationReceiver;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.DaoSession;
import mk.noureddine.newsengine.model.Keyword;
import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Refresh;

/**
 * Runs while the app is visible: copies the signed-in user's sources and keywords into the local
 * database, and stores the arriving articles of those sources or matching those keywords.
 */
public class MyService extends Service {

    /**
     * Static, so it outlives one service instance and keeps dateReceived strictly increasing
     * across service restarts within the same process.
     */
    private static long lastDateReceived;

    /**
     * Parallel to listeners: index i of each list belongs to the same registration, which listen
     * keeps true by adding to both together.
     */
    private final List<DatabaseReference> references = new ArrayList<>();
    private final List<ChildEventListener> listeners = new ArrayList<>();
    private MyApp myApp;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast throws ClassCastException unless the application object is a MyApp.
        myApp = (MyApp) getApplication();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With nobody signed in no listener is attached, so onDestroy has nothing to remove.
        if (user == null)
            return;

        FirebaseDatabase firebase = FirebaseDatabase.getInstance();
        DatabaseReference dbUser = firebase.getReference("users").child(user.getUid());
        listen(dbUser.child("sources"), sourcesListener);
        listen(dbUser.child("keywords"), keywordsListener);
        // Firebase fires onChildAdded for every existing child and then for each new one. Each
        // article is matched against whatever sources and keywords the local tables hold at that
        // moment.
        listen(firebase.getReference("articles"), articlesListener);
    }

    @Override
    public void onDestroy() {
        // Walks both lists by the same index, which relies on listen having filled them in step.
        for (int i = 0; i < references.size(); i++)
            references.get(i).removeEventListener(listeners.get(i));
        super.onDestroy();
    }

    private void listen(DatabaseReference reference, ChildEventListener listener) {
        references.add(reference);
        // addChildEventListener returns the listener it was given, and that same object is what
        // removeEventListener needs later.
        listeners.add(reference.addChildEventListener(listener));
    }

    /**
     * A source that was stored before keeps its local click count.
     */
    private boolean storeSource(DataSnapshot snapshot) {
        // Returns true only when a row with this key already existed. A snapshot that maps to null
        // returns false without storing or refreshing anything.
        Source source = snapshot.getValue(Source.class);
        if (source == null)
            return false;
        // The row key is the snapshot key, so the same remote child always replaces the same local
        // row.
        source.setId(snapshot.getKey());

        DBHelper dbHelper = new DBHelper(this, false);
        Source stored = dbHelper.getSession().getSourceDao().load(source.getId());
        // Copied before insertOrReplace, which rewrites every column of the existing row.
        if (stored != null)
            source.setClicks(stored.getClicks());
        dbHelper.getSession().getSourceDao().insertOrReplace(source);
        dbHelper.Quit();

        // A first-time source gets a refresh of its own; for known sources refreshing is left to
        // the caller.
        if (stored == null)
            myApp.refresh(source);
        return stored != null;
    }

    private final ChildEventListener sourcesListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            storeSource(snapshot);
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            // A change to a source not yet stored is stored and refreshed inside storeSource, so
            // the general Sources refresh runs only for known ones.
            if (storeSource(snapshot))
                myApp.refresh(Refresh.Sources);
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            DBHelper dbHelper = new DBHelper(MyService.this, false);
            // deleteByKey on a key with no row deletes nothing; the refresh below still runs.
            dbHelper.getSession().getSourceDao().deleteByKey(snapshot.getKey());
            dbHelper.Quit();
            myApp.refresh(Refresh.Sources_After_Delete);
        }

        // Moves and cancellations are ignored here, as in the other two listeners.
        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    };

    private final ChildEventListener keywordsListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            // Added and changed keywords take the same path, because insertOrReplace upserts by
            // the snapshot key.
            storeKeyword(snapshot);
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            storeKeyword(snapshot);
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            DBHelper dbHelper = new DBHelper(MyService.this, false);
            dbHelper.getSession().getKeywordDao().deleteByKey(snapshot.getKey());
            dbHelper.Quit();
            myApp.refresh(Refresh.Keywords);
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }

        // A snapshot that maps to null is skipped without a refresh; every stored keyword triggers
        // a Keywords refresh.
        private void storeKeyword(DataSnapshot snapshot) {
            Keyword keyword = snapshot.getValue(Keyword.class);
            if (keyword == null)
                return;
            keyword.setId(snapshot.getKey());
            DBHelper dbHelper = new DBHelper(MyService.this, false);
            dbHelper.getSession().getKeywordDao().insertOrReplace(keyword);
            dbHelper.Quit();
            myApp.refresh(Refresh.Keywords);
        }
    };

    /**
     * Keeps a new article of one of the user's sources, or whose title holds some of the user's
     * keywords; it is flagged for notification when its source or a matched keyword asks for it.
     */
    private final ChildEventListener articlesListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            Article article = snapshot.getValue(Article.class);
            if (article == null)
                return;
            article.setId(snapshot.getKey());

            DBHelper dbHelper = new DBHelper(MyService.this, false);
            DaoSession session = dbHelper.getSession();
            // Ids already stored are left untouched, so the dateReceived and push flag set on
            // first arrival never change and no second notification goes out.
            if (session.getArticleDao().load(article.getId()) != null) {
                dbHelper.Quit();
                return;
            }

            // A source key with no stored Source gives null, and the article then counts as having
            // no source.
            Source source = article.getSource() == null ? null : session.getSourceDao().load(article.getSource());
            boolean push = source != null && source.getPushNotification();
            List<String> matched = new ArrayList<>();
            // Locale.ROOT keeps lowercasing independent of the device language. A null title
            // becomes "", which no non-blank keyword can match.
            String title = article.getTitle() == null ? "" : article.getTitle().toLowerCase(Locale.ROOT);
            for (Keyword keyword : session.getKeywordDao().loadAll()) {
                // The match is a case-insensitive substring test. For example, the keyword " AI "
                // trims to "ai" and matches the title "Paint Sale", because "paint" contains "ai".
                // Blank keywords are skipped, since every title contains the empty string.
                if (!keyword.getKeyword().trim().isEmpty() && title.contains(keyword.getKeyword().trim().toLowerCase(Locale.ROOT))) {
                    // The keyword is stored as written, untrimmed and in its own case.
                    matched.add(keyword.getKeyword());
                    // One matching keyword that asks for push is enough.
                    push = push || keyword.getPushNotification();
                }
            }
            // An article is kept only if it has a stored source or at least one keyword match.
            if (source == null && matched.isEmpty()) {
                dbHelper.Quit();
                return;
            }

            // For example, the matches "ai" and "Tech" give "ai,Tech"; no match gives null rather
            // than an empty string.
            article.setKeywords(matched.isEmpty() ? null : String.join(",", matched));
            // dateReceived names the article in the notification flow, so no two share one.
            lastDateReceived = Math.max(System.currentTimeMillis(), lastDateReceived + 1);
            article.setDateReceived(lastDateReceived);
            article.setPushNotification(push);
            // A plain insert is used because the load check above already found no row with this
            // id.
            session.getArticleDao().insert(article);
            dbHelper.Quit();

            myApp.refresh(Refresh.Home);
            // The receiver gets only dateReceived and looks the article up by it.
            if (push) {
                myApp.refresh(Refresh.Notification);
                sendBroadcast(new Intent(MyService.this, NotificationReceiver.class)
                        .putExtra("dateReceived", article.getDateReceived()));
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    };
}
