/*
 * Lists the signed-in user's keywords and lets the user add, edit or delete them. Adding is passed
 * on to MainActivity. Editing and deleting open a dialog that, only when a network connection is
 * present, writes or removes the keyword under users/<uid>/keywords in Firebase Realtime Database.
 * The list comes from a KeywordsAdapter that is rebuilt on swipe-to-refresh or when outside code
 * reaches this fragment through MyApp.
 */
package mk.noureddine.newsengine.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import mk.noureddine.newsengine.MainActivity;
import mk.noureddine.newsengine.MyApp;
import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.adapter.KeywordsAdapter;
import mk.noureddine.newsengine.model.Keyword;

public class KeywordsFragment extends Fragment {

    private ListView listViewKeywords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp myApp = (MyApp) requireActivity().getApplication();
        // Stored on the application object so code outside this fragment can reach this instance.
        myApp.keywordsFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keywords, container, false);

        listViewKeywords = view.findViewById(R.id.listViewKeywords);
        initKeywordsAdapter();

        FloatingActionButton buttonAddKeyword = view.findViewById(R.id.fabAddKeyword);
        buttonAddKeyword.setOnClickListener(addKeywordListener);

        SwipeRefreshLayout mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipe_3));
        // Refresh just replaces the adapter and stops the spinner at once, with no wait for data.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initKeywordsAdapter();
            mSwipeRefreshLayout.setRefreshing(false);
        });

        return view;
    }

    /**
     * Assumes the host activity is a MainActivity; the cast fails with any other host.
     */
    private final View.OnClickListener addKeywordListener = view ->
            ((MainActivity) requireActivity()).addKeyword();

    /**
     * Requires onCreateView to have run, since listViewKeywords is set there; each call swaps in a
     * new adapter bound to this fragment.
     */
    public void initKeywordsAdapter() {
        KeywordsAdapter keywordsAdapter = new KeywordsAdapter(this);
        listViewKeywords.setAdapter(keywordsAdapter);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that counts as offline
     * here.
     */
    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Offline, the dialog shows only the empty frame and the negative button, so no edit can be
     * sent. Online, the fields start from the keyword's current text and notification flag, and
     * the positive button passes the keyword's id with the edited values to updateKeyword.
     */
    public void editKeyword(Keyword keyword) {
        View dialogView = View.inflate(requireActivity(), R.layout.frame_dialog_keyword, null);
        EditText editTextKeyword = dialogView.findViewById(R.id.editTextKeyword);
        Switch switchNotification = dialogView.findViewById(R.id.switch_notification);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton(getString(R.string.alert_negative_button), null);

        if (isConnected()) {
            editTextKeyword.setText(keyword.getKeyword());
            switchNotification.setChecked(keyword.getPushNotification());
            builder.setView(dialogView);
            builder.setTitle(keyword.getKeyword());
            builder.setMessage(R.string.action_edit_keyword);
            builder.setPositiveButton(getString(R.string.alert_positive_edit_button), (dialog, which) -> updateKeyword(
                    keyword.getId(), editTextKeyword.getText().toString(), switchNotification.isChecked()));
        } else builder.setView(View.inflate(requireActivity(), R.layout.frame_dialog_empty, null));

        builder.show();
    }

    /**
     * Writes only when the rebuilt Keyword passes IsValid and a user is signed in. setValue
     * replaces the whole child at the keyword's id with what key.New() returns, so an edit keeps
     * the id and overwrites the old entry. No success or failure is reported back to the dialog.
     */
    private void updateKeyword(String id, String keyword, boolean option) {
        Keyword key = new Keyword(id, keyword, option);
        if (key.IsValid()) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                DatabaseReference userKeywordsDB = FirebaseDatabase.getInstance().getReference("users")
                        .child(user.getUid()).child("keywords");
                userKeywordsDB.child(key.getId()).setValue(key.New());
            }
        }
    }

    /**
     * Shows a confirmation dialog; the private overload removes the keyword only when the positive
     * button is pressed while online.
     */
    public void deleteKeyword(Keyword keyword) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton(getString(R.string.alert_negative_button), null);

        if (isConnected()) {
            builder.setTitle(keyword.getKeyword());
            builder.setMessage(R.string.action_delete_keyword);
            builder.setPositiveButton(getString(R.string.alert_positive_delete_button), (dialog, which) -> deleteKeyword(keyword.getId()));
        } else builder.setView(View.inflate(requireActivity(), R.layout.frame_dialog_empty, null));

        builder.show();
    }

    /**
     * Removes the child at users/<uid>/keywords/<keywordId>; with no signed-in user nothing
     * happens.
     */
    private void deleteKeyword(String keywordId) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            DatabaseReference userKeywordsDB = FirebaseDatabase.getInstance().getReference("users")
                    .child(user.getUid()).child("keywords");
            userKeywordsDB.child(keywordId).removeValue();
        }
    }
}
