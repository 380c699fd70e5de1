/*
 * Lets a signed-in user pick news sources to add from a shared Firebase list. When online,
 * onCreate wires a ListView of candidate sources and a horizontal RecyclerView of languages built
 * on the same SourcesAdapter. It then subscribes to the public part of the "sources" node, and
 * each arriving source not already in the local DAO is offered. Tapping a source writes it under
 * the current user's "sources" entry and then drops it from the list. The listener and DAO session
 * made in onCreate are released in onDestroy; when offline, only an error view is shown.
 */
package mk.noureddine.newsengine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;

import mk.noureddine.newsengine.adapter.LangsAdapter;
import mk.noureddine.newsengine.adapter.SourcesAdapter;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.DaoSession;
import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Priority;

public class AddWebsiteActivity extends AppCompatActivity {
    private SourcesAdapter sourcesAdapter;
    private LangsAdapter langsAdapter;
    private DatabaseReference dbUsers;
    private Query publicSources;
    private DaoSession daoSession;

    /**
     * Does nothing when no user is signed in or the adapter returns no item for the tapped
     * position.
     */
    private final AdapterView.OnItemClickListener addSourcesListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
            Source source = sourcesAdapter.getItem(position);
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (source != null && user != null) {
                // The record is keyed by the source's id, so writing the same source twice
                // overwrites one entry instead of adding another. The completion callback runs
                // whether the write succeeded or failed, so the item leaves the list in both
                // cases.
                dbUsers.child(user.getUid()).child("sources").child(source.getId()).setValue(source).addOnCompleteListener(task -> {
                    sourcesAdapter.removeSource(source);
                    langsAdapter.refresh();
                });
            }
        }
    };

    /**
     * Firebase replays each existing matching child through onChildAdded on attach and then
     * reports new ones, so that is the only callback acted on here.
     */
    private final ChildEventListener dbSourcesListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChild) {
            Source source = dataSnapshot.getValue(Source.class);
            // only offer sources that are not already stored locally
            if (source != null && daoSession.getSourceDao().load(source.getId()) == null) {
                // The flag is set before the source enters the list, so the object written on
                // click carries it.
                source.setPushNotification(true);
                sourcesAdapter.addSource(source);
                langsAdapter.refresh();
            }
        }
        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChild) { }
        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) { }
        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String prevChild) { }
        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) { }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_website);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        TextView viewError = findViewById(R.id.empty_view);

        // Everything in this branch needs the network; otherwise the fields stay unset and only
        // the error view shows.
        if (isConnected()) {
            RecyclerView recyclerViewLangs = findViewById(R.id.recyclerViewLangs);
            ListView listViewSources = findViewById(R.id.listViewSources);

            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference dbSources = firebaseDatabase.getReference("sources");
            dbUsers = firebaseDatabase.getReference("users");

            // Starts empty and is filled only by dbSourcesListener.
            ArrayList<Source> sourceFavList = new ArrayList<>();
            sourcesAdapter = new SourcesAdapter(getApplicationContext(), sourceFavList);
            listViewSources.setAdapter(sourcesAdapter);
            listViewSources.setOnItemClickListener(addSourcesListener);

            // Created before the listener is attached, so onChildAdded can refresh it from the
            // first source on.
            langsAdapter = new LangsAdapter(this, sourcesAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerViewLangs.setLayoutManager(layoutManager);
            recyclerViewLangs.setItemAnimator(new DefaultItemAnimator());
            recyclerViewLangs.setAdapter(langsAdapter);

            viewError.setVisibility(View.GONE);

            // Must exist before the listener is attached, because onChildAdded looks up each
            // source in it.
            daoSession = new DBHelper(this, true).getSession();
            // Only children whose "priority" is at least Priority.Public are delivered. The
            // listener is removed in onDestroy.
            publicSources = dbSources.orderByChild("priority").startAt(Priority.Public);
            publicSources.addChildEventListener(dbSourcesListener);

        } else {
            viewError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the offline path, where neither was created.
        if (publicSources != null) publicSources.removeEventListener(dbSourcesListener);
        if (daoSession != null) daoSession.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means there is no default network, which counts as offline.
        return (networkInfo != null && networkInfo.isConnected());
    }
}
