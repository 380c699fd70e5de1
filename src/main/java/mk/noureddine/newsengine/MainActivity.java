/*
 * Hosts the main screen: a toolbar with a navigation drawer and a tab strip bound to a view pager
 * of category pages, plus menu actions for settings, adding a website or keyword, an about dialog
 * and exit. On creation it registers itself on the application object and builds the drawer's
 * source list and active-filter entry from the local database. When no language has been saved, it
 * launches a language picker whose result seeds the user's Firebase keywords, statistics counters
 * and default sources. Choosing a source in the drawer stores it as the filter in shared
 * preferences, bumps its stored click count and refreshes the home and notification pages. The
 * drawer menu is addressed by position: item 4 holds the filter entry and item 5 the source list.
 */
package mk.noureddine.newsengine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;

import java.util.List;

import mk.noureddine.newsengine.adapter.CategoryFragmentPagerAdapter;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.ArticleDao;
import mk.noureddine.newsengine.model.Keyword;
import mk.noureddine.newsengine.model.KeywordDao;
import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.model.SourceDao;
import mk.noureddine.newsengine.utils.Priority;
import mk.noureddine.newsengine.utils.Style;

public class MainActivity extends AppCompatActivity {

    private NavigationView navigationView;
    private TabLayout tabLayout;
    private DrawerLayout drawer;
    private ViewPager viewPager;

    private SharedPreferences sharedPrefs;
    /**
     * Read once in onCreate; when false, checkDefaultLanguage launches the language picker.
     */
    private boolean defaultLanguageExists;

    private FirebaseDatabase firebase;
    private DatabaseReference dbUsers;
    /**
     * Both set only by initApp and detached in onDestroy; they stay null when the picker did not
     * complete in this instance.
     */
    private Query languageSources;
    private ChildEventListener languageSourcesListener;

    /**
     * The application object also keeps references to this activity and the fragments, which lets
     * other components drive the drawer and page refreshes.
     */
    private MyApp myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Back first closes an open drawer. Otherwise the callback disables itself before calling
        // the default back handling, so the dispatcher does not route the press back into this
        // same callback, and re-enables itself for later presses.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    this.setEnabled(false);
                    MainActivity.super.onBackPressed();
                    this.setEnabled(true);
                }
            }
        });

        // MyApp uses this reference to rebuild the drawer and to check whether this screen is
        // resumed before refreshing pages.
        myApp = (MyApp) getApplication();
        myApp.mainActivity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.sliding_tabs);
        drawer = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.viewpager);
        navigationView = findViewById(R.id.nav_view);

        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        // The tabs take their titles and selection from the pager once its adapter is set below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        navigationView.setNavigationItemSelectedListener(navigationViewListener);

        CategoryFragmentPagerAdapter categoryFragmentPagerAdapter = new CategoryFragmentPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(categoryFragmentPagerAdapter);

        // This is the same preferences file MyApp.changeTheme reads; the filter and language keys
        // are stored here.
        sharedPrefs = getSharedPreferences("app_preferences", MODE_PRIVATE);
        defaultLanguageExists = sharedPrefs.contains(getString(R.string.settings_language_key));

        firebase = FirebaseDatabase.getInstance();
        dbUsers = firebase.getReference("users");

        // Must run after sharedPrefs is assigned, because rebuilding the filter entry reads the
        // stored filter id.
        addSourcesToNavigationView();

        // This is called during onCreate, which matters because registerForActivityResult must be
        // registered before the activity reaches the started state.
        checkDefaultLanguage();
        checkNotificationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the listener from copying further sources to the user node after this
        // screen is gone; languageSources is null unless initApp ran.
        if (languageSources != null)
            languageSources.removeEventListener(languageSourcesListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised action returns true to mark the selection handled; any other id falls
        // through to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }

        if (id == R.id.action_add_website) {
            startActivity(new Intent(this, AddWebsiteActivity.class));
            return true;
        }

        if (id == R.id.action_add_keyword) {
            addKeyword();
            return true;
        }

        if (id == R.id.action_contact_us) {
            ContactUs();
            return true;
        }

        if (id == R.id.action_exit) {
            startActivity(new Intent(this, ExitActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The first four items switch pager pages 0 to 3. The filter item removes the stored filter,
     * resets the drawer filter entry and refreshes the home and notification pages. Every branch
     * closes the drawer.
     */
    private final NavigationView.OnNavigationItemSelectedListener navigationViewListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.nav_home) {
                viewPager.setCurrentItem(0);
            } else if (id == R.id.nav_notification) {
                viewPager.setCurrentItem(1);
            } else if (id == R.id.nav_sources) {
                viewPager.setCurrentItem(2);
            } else if (id == R.id.nav_keywords) {
                viewPager.setCurrentItem(3);
            } else if (id == R.id.nav_filter_source) {
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the refresh below already sees no filter.
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.remove(getString(R.string.settings_filter_source));
                editor.apply();

                clearFilter();

                refresh();
            }

            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // This is reapplied on every resume rather than once in onCreate, so the tab strip and
        // drawer pick up the current style after returning from another screen.
        Style.setTheme(tabLayout);
        Style.setTheme(navigationView);
    }

    /**
     * Returns true only when the active network reports internet capability; a missing service or
     * no active network gives null capabilities and therefore false.
     */
    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null)
            return false;

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

        if (networkCapabilities == null)
            return false;

        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * When offline, the dialog shows only the empty frame and a cancel button, so nothing can be
     * submitted. When online, the add button passes the trimmed-or-not text and the switch state
     * to the private overload.
     */
    public void addKeyword() {
        View frameView = View.inflate(this, R.layout.frame_dialog_keyword, null);

        EditText editTextKeyword = frameView.findViewById(R.id.editTextKeyword);
        Switch switchNotification = frameView.findViewById(R.id.switch_notification);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton(getString(R.string.alert_negative_button), null);

        if (isConnected()) {
            builder.setView(frameView);
            builder.setTitle(R.string.action_add_keyword);
            builder.setMessage(R.string.add_keyword);
            builder.setPositiveButton(
                    getString(R.string.alert_positive_add_button),
                    (dialog, which) -> addKeyword(editTextKeyword.getText().toString(), switchNotification.isChecked())
            );
        } else
            builder.setView(View.inflate(this, R.layout.frame_dialog_empty, null));

        builder.show();
    }

    private void addKeyword(String keyword, boolean enableNotification) {
        // Blank or whitespace-only input is dropped without any message.
        if (keyword.trim().isEmpty())
            return;

        DBHelper dbHelper = new DBHelper(this, true);
        // The typed text is used as a LIKE pattern against locally stored keywords; any match
        // shows the duplicate alert instead of saving.
        long count = dbHelper.getSession().getKeywordDao().queryBuilder().where(KeywordDao.Properties.Keyword.like(keyword)).count();
        dbHelper.Quit();

        if (count > 0) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(R.string.keyword_already_exists);
            alert.setMessage(keyword);
            alert.setNegativeButton(getString(R.string.alert_negative_button), null);
            alert.show();
        } else {
            // A new keyword is written only to the signed-in user's Firebase node under a
            // generated push key, not to the local database here; with no signed-in user nothing
            // happens.
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser != null)
                dbUsers.child(currentUser.getUid())
                        .child("keywords")
                        .push()
                        .setValue(new Keyword(keyword, enableNotification));
        }
    }

    /**
     * Clears the source submenu first and then rebuilds it, so MyApp can call this repeatedly
     * without duplicating entries. Sources are ordered by descending click count, and the same
     * list is used to restore the filter entry.
     */
    public void addSourcesToNavigationView() {
        navigationView.getMenu().getItem(5).getSubMenu().clear();

        DBHelper dbHelper = new DBHelper(this, true);
        List<Source> sources = dbHelper.getSession().getSourceDao().queryBuilder().orderDesc(SourceDao.Properties.Clicks).list();

        addFilterToNavigationView(sources);

        // Only list sources that have at least one stored article
        for (Source source : sources) {
            // limit(1) with unique() fetches at most one row, serving as an existence check.
            Article article = dbHelper.getSession().getArticleDao().queryBuilder().where(ArticleDao.Properties.Source.eq(source.getId())).limit(1).unique();
            if (article != null)
                addSourceToNavigationView(source);
        }

        dbHelper.Quit();
    }

    /**
     * This appends one source without clearing the submenu; it is used both by the rebuild and by
     * MyApp.refresh(Source).
     */
    public void addSourceToNavigationView(Source source) {
        View nav_source = View.inflate(this, R.layout.nav_drawer_source, null);
        ImageView icon = nav_source.findViewById(R.id.nav_source_icon);

        MenuItem menuItem = navigationView.getMenu().getItem(5).getSubMenu().add(source.getName());
        menuItem.setActionView(nav_source);
        // The click stores the source id as the filter, shows the source in the filter entry,
        // closes the drawer, counts the click and refreshes the pages. The new click count affects
        // ordering only at the next rebuild, not the current menu.
        menuItem.setOnMenuItemClickListener(item -> {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(getString(R.string.settings_filter_source), source.getId());
            editor.apply();

            addFilterToNavigationView(source);

            drawer.closeDrawer(GravityCompat.START);

            updateSourceClick(source);

            refresh();

            return true;
        });

        Glide.with(this).load(source.getIcon()).into(icon);
    }

    /**
     * The row is reloaded by id rather than updating the passed object, so the increment applies
     * to the stored count; a missing row is skipped.
     */
    private void updateSourceClick(Source source) {
        DBHelper dbHelper = new DBHelper(this, false);
        SourceDao dao = dbHelper.getSession().getSourceDao();
        Source src = dao.load(source.getId());
        if (src != null) {
            src.click();
            dao.update(src);
        }
        dbHelper.Quit();
    }

    /**
     * Resets the filter entry (the first item under drawer item 4) to its default title with no
     * icon.
     */
    private void clearFilter() {
        MenuItem filter = navigationView.getMenu().getItem(4).getSubMenu().getItem(0);
        filter.setTitle(getString(R.string.nav_filter));
        filter.setActionView(null);
    }

    private void addFilterToNavigationView(Source source) {
        MenuItem filter = navigationView.getMenu().getItem(4).getSubMenu().getItem(0);
        filter.setTitle(source.getName());

        View nav_source = View.inflate(this, R.layout.nav_drawer_source, null);
        ImageView icon = nav_source.findViewById(R.id.nav_source_icon);

        Glide.with(this).load(source.getIcon()).into(icon);

        filter.setActionView(nav_source);
    }

    /**
     * The entry is cleared first; it then shows the source whose id matches the stored filter. If
     * no listed source matches, for example a source that was deleted, the entry stays cleared
     * while the preference remains.
     */
    private void addFilterToNavigationView(List<Source> sources) {
        clearFilter();

        String filterSource = sharedPrefs.getString(getString(R.string.settings_filter_source), null);
        if (filterSource == null)
            return;

        for (Source source : sources)
            if (source.getId().equals(filterSource)) {
                addFilterToNavigationView(source);
                return;
            }
    }

    private void checkNotificationPermission() {
        // Runtime permission for posting notifications exists only from Android 13, so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
        }
    }

    /**
     * The picker runs only when no language key has been saved. An OK result with data passes the
     * language and country extras to initApp. A cancelled result finishes this activity, and any
     * other result code does nothing.
     */
    private void checkDefaultLanguage() {
        if (!defaultLanguageExists)
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null)
                                initApp(
                                        data.getStringExtra(getString(R.string.settings_language_key)),
                                        data.getStringExtra(getString(R.string.settings_country_key))
                                );
                        } else if (result.getResultCode() == Activity.RESULT_CANCELED)
                            finish();
                    }
            ).launch(new Intent(this, LanguageActivity.class));
    }

    /**
     * Does nothing without a signed-in user. A non-blank country becomes a notifying keyword and
     * increments statistics/country/<language>/<country>, while the language counter is
     * incremented regardless. ServerValue.increment is applied on the server, so concurrent users
     * add to the count instead of overwriting it.
     */
    private void initApp(String language, String country) {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null)
            return;

        if (country != null && !country.trim().isEmpty()) {
            dbUsers.child(user.getUid())
                    .child("keywords")
                    .push()
                    .setValue(new Keyword(country, true));

            firebase.getReference("statistics")
                    .child("country")
                    .child(language)
                    .child(country)
                    .setValue(ServerValue.increment(1));
        }

        firebase.getReference("statistics")
                .child("language")
                .child(language)
                .setValue(ServerValue.increment(1));

        // The listener is removed in onDestroy, so every source in this language added later while
        // this screen lives is also copied to the user when its priority is Default.
        languageSources = firebase.getReference("sources")
                .orderByChild("lang")
                .equalTo(language);
        // When the listener attaches, onChildAdded fires once for each source that already
        // matches, so the first calls copy every current Default-priority source of that language.
        languageSourcesListener = languageSources
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                        Source source = snapshot.getValue(Source.class);
                        if (source != null && source.getPriority() == Priority.Default) {
                            // Copies are marked for push notification and keyed by source id, so a
                            // repeated add overwrites the same child instead of duplicating it.
                            source.setPushNotification(true);

                            dbUsers.child(user.getUid())
                                    .child("sources")
                                    .child(source.getId())
                                    .setValue(source);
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
                });
    }

    /**
     * Shows the about layout in a dialog with no buttons, which relies on the default cancelable
     * behaviour to be dismissed.
     */
    public void ContactUs() {
        View v = View.inflate(this, R.layout.frame_dialog_about, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        builder.show();
    }

    /**
     * Tries the store app through a market URI first; when no activity can handle it, it opens the
     * web listing for the same package instead.
     */
    public void RateUs() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ignore) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Each page is refreshed only when its reference on MyApp is non-null.
     */
    private void refresh() {
        if (myApp.notificationFragment != null)
            myApp.notificationFragment.refresh();

        if (myApp.homeFragment != null)
            myApp.homeFragment.refresh();
    }
}
