/*
 * Base class for Robolectric tests that run the whole app. Before each test it calls
 * FirebaseDatabase.resetForTests, signs in anonymously, grants the notification permission and
 * reports an active Wi-Fi network with internet. Subclasses start MainActivity through startMain,
 * which also creates the MyService that MyApp asked to start, then drive screens through page,
 * press and dialogView. The idle helpers drain the main looper and AsyncTask's pool between steps.
 * db, user, arrive and children read and write database nodes directly, so a test can act as the
 * server.
 */
package mk.noureddine.newsengine;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Priority;

/**
 * Starts the app as the host does (MainActivity, then the MyService that MyApp asks for) on a fresh
 * database stand-in, and reads and writes that database as the server would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MyApp app;
    protected ActivityController<MainActivity> main;
    /**
     * startMain and startService set main and service; service stays null when no start request
     * was recorded, which stopService checks.
     */
    protected ServiceController<MyService> service;

    @Before
    public void freshServer() {
        FirebaseDatabase.resetForTests();
        FirebaseAuth.getInstance().signInAnonymously();
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Granted up front, so any check for this permission finds it already granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to the network reported as active, so a connectivity check
        // sees internet over Wi-Fi until offline clears it.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @After
    public void stopService() {
        if (service != null)
            service.destroy();
    }

    protected void saveLanguage(String language) {
        // commit writes synchronously, so the language is stored before startMain builds
        // MainActivity.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.settings_language_key), language).commit();
    }

    /** MainActivity with English chosen before, and the service MyApp started for it. */
    protected MainActivity startMain() {
        saveLanguage(app.getString(R.string.lang_en));
        // setup runs the activity through create, start, resume and visible, and only then is the
        // recorded service request looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        startService();
        idle();
        return main.get();
    }

    /** The page of the main screen's pager, shown. */
    protected View page(int position) {
        ViewPager pager = main.get().findViewById(R.id.viewpager);
        // Selecting the item and idling lets the pager create that page. instantiateItem then
        // returns the fragment at that position, and requireView throws if its view has not been
        // created.
        pager.setCurrentItem(position);
        idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView();
    }

    /** The dialog on top, its button pressed. */
    protected static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // button is one of DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
        // With no dialog shown, getLatestAlertDialog gives null and this line throws.
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    protected static View dialogView() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    protected void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Undoes the active network that freshServer set up, so later connectivity checks find no
        // active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
    }

    protected void startService() {
        // Takes the next start request recorded on the application. Only create is run on the
        // service, not onStartCommand.
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent != null)
            service = Robolectric.buildService(MyService.class, intent).create();
    }

    /** Runs the main looper until it and the loaders' background pool have nothing left to do. */
    protected static void idle() {
        // The cast holds because AsyncTask's shared executor is a ThreadPoolExecutor.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        do {
            shadowOf(getMainLooper()).idle();
            // Background tasks can post results to the main looper after it went idle, so the
            // outer loop repeats until a pass ends with the looper idle.
            while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())
                Thread.yield();
        } while (!shadowOf(getMainLooper()).isIdle());
    }

    /** Lets MyApp's delayed feed refresh run. */
    protected static void idleRefresh() {
        // Moves the main looper's clock forward 11 seconds, running every task due within that
        // time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    protected static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    protected static DatabaseReference user(String node) {
        // Builds users/<uid>/<node> for the signed-in user; if no user is signed in,
        // getCurrentUser returns null and this throws.
        return db("users").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child(node);
    }

    protected static Source source(String id, String lang, int priority) {
        return new Source(id, "Site " + id, "http://localhost/" + id,
                "android.resource://mk.noureddine.newsengine/drawable/ic_news_engine", lang, "#336699",
                priority, true, 0);
    }

    protected static Source source(String id) {
        return source(id, "English", Priority.Public);
    }

    /** Writes an arriving article as the server does. */
    protected static void arrive(String title, String sourceId) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("title", title);
        // Links come from the title's hash, so the same title always gives the same url.
        article.put("url", "http://localhost/" + title.hashCode());
        article.put("shareableLink", "http://localhost/s/" + title.hashCode());
        article.put("source", sourceId);
        // push stores each article under a newly generated key.
        db("articles").push().setValue(article);
    }

    /** The children stored under a reference now, read as a listener would. */
    protected static Map<String, Object> children(DatabaseReference ref) {
        Map<String, Object> children = new LinkedHashMap<>();
        // Only onChildAdded records anything. Added to a node that already has data, the listener
        // gets one call per stored child, so the map keeps each key with its value in arrival
        // order.
        ChildEventListener listener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                // getValue(Object.class) returns plain maps, lists and primitive values, not model
                // objects.
                children.put(snapshot.getKey(), snapshot.getValue(Object.class));
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        ref.addChildEventListener(listener);
        idle();
        // Removing the listener after one idle pass makes the result a snapshot: children written
        // later are not added to the map.
        ref.removeEventListener(listener);
        return children;
    }
}
