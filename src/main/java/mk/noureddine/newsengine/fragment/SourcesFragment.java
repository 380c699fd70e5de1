/*
 * Shows the user's news sources in a list under a horizontal strip of language chips, and lets the
 * user add, edit or delete sources. The sources adapter is built first and handed to the languages
 * adapter, and both are rebuilt together on swipe-to-refresh or when outside code calls
 * initSourcesAdapter. Edits and deletions go through dialogs that, only when online, write or
 * remove the source under users/<uid>/sources in Firebase Realtime Database; adding opens
 * AddWebsiteActivity.
 */
package mk.noureddine.newsengine.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import mk.noureddine.newsengine.AddWebsiteActivity;
import mk.noureddine.newsengine.MyApp;
import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.adapter.LangsAdapter;
import mk.noureddine.newsengine.adapter.SourcesAdapter;
import mk.noureddine.newsengine.model.Source;

public class SourcesFragment extends Fragment {

    private ListView listViewSources;
    private RecyclerView recyclerViewLang;

    /**
     * Null until onCreateView runs initSourcesAdapter, which is why refreshSourcesAdapter and
     * refreshRecyclerView check for null.
     */
    private SourcesAdapter sourcesAdapter;
    private LangsAdapter langsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp myApp = (MyApp) requireActivity().getApplication();
        // Stored on the application object so code outside this fragment can reach this instance.
        myApp.sourcesFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sources, container, false);

        listViewSources = view.findViewById(R.id.listViewSources);
        recyclerViewLang = view.findViewById(R.id.recyclerViewLangs);

        // Horizontal orientation puts the language chips in one scrolling row.
        LinearLayoutManager linearLayoutChips = new LinearLayoutManager(requireActivity());
        linearLayoutChips.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerViewLang.setLayoutManager(linearLayoutChips);
        recyclerViewLang.setItemAnimator(new DefaultItemAnimator());

        initSourcesAdapter();

        FloatingActionButton buttonAddWebsite = view.findViewById(R.id.fabAddWebsite);
        buttonAddWebsite.setOnClickListener(addWebsiteListener);

        SwipeRefreshLayout mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipe_1));
        // Refresh rebuilds both adapters and stops the spinner at once, with no wait for data.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initSourcesAdapter();
            mSwipeRefreshLayout.setRefreshing(false);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Strip visibility is worked out again from the current languages adapter on each resume.
        refreshRecyclerView();
    }

    private final View.OnClickListener addWebsiteListener = view ->
            startActivity(new Intent(requireActivity(), AddWebsiteActivity.class));

    /**
     * Must run after listViewSources and recyclerViewLang are set in onCreateView. The languages
     * adapter is created after the new sources adapter and is given it, so the two refer to the
     * same instance.
     */
    public void initSourcesAdapter() {
        sourcesAdapter = new SourcesAdapter(this);
        listViewSources.setAdapter(sourcesAdapter);

        langsAdapter = new LangsAdapter(requireActivity(), sourcesAdapter);
        recyclerViewLang.setAdapter(langsAdapter);
    }


    /**
     * Redraws the current list without rebuilding it; does nothing before the first
     * initSourcesAdapter call.
     */
    public void refreshSourcesAdapter() {
        if (sourcesAdapter != null) sourcesAdapter.notifyDataSetChanged();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that counts as offline.
     */
    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Offline, only the empty frame and the negative button are shown, so no change can be saved.
     * Online, the fields start from the source's name, notification flag and color, and Glide
     * loads its icon into the image view.
     */
    public void editSource(Source oldSource) {
        View dialogView = View.inflate(requireActivity(), R.layout.frame_dialog_source, null);
        ImageView dialog_icon = dialogView.findViewById(R.id.dialog_source_icon);
        EditText dialog_name = dialogView.findViewById(R.id.dialog_source_name);
        Switch dialog_notification = dialogView.findViewById(R.id.dialog_source_notification);
        View dialog_color = dialogView.findViewById(R.id.dialog_source_color);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton(getString(R.string.alert_negative_button), null);

        if (isConnected()) {
            dialog_name.setText(oldSource.getName());
            dialog_notification.setChecked(oldSource.getPushNotification());
            dialog_color.setBackgroundColor(oldSource.getIntColor());
            Glide.with(requireActivity()).load(oldSource.getIcon()).into(dialog_icon);
            // Tapping the swatch opens a color picker that starts at the source's current color,
            // with the bubble flag mode set to ALWAYS. Choosing a color stores it on oldSource at
            // once and repaints the swatch; it reaches the database when the edit dialog's
            // positive button passes that same object to updateSource.
            dialog_color.setOnClickListener(viewColor -> {
                ColorPickerDialog.Builder picker = new ColorPickerDialog.Builder(requireActivity())
                        .setNegativeButton(getString(R.string.alert_negative_button), (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(getString(R.string.alert_positive_choose_button), (ColorEnvelopeListener) (envelope, fromUser) -> {
                            oldSource.setIntColor(envelope.getColor());
                            dialog_color.setBackgroundColor(envelope.getColor());
                        });
                BubbleFlag bubbleFlag = new BubbleFlag(requireActivity());
                bubbleFlag.setFlagMode(FlagMode.ALWAYS);
                ColorPickerView colorPickerView = picker.getColorPickerView();
                colorPickerView.setInitialColor(oldSource.getIntColor());
                colorPickerView.setFlagView(bubbleFlag);
                picker.show();
            });
            builder.setView(dialogView);
            builder.setTitle(oldSource.getName());
            builder.setMessage(R.string.action_edit_source);
            // Name and notification are read from the dialog when the button is pressed; the color
            // is already on oldSource from the picker.
            builder.setPositiveButton(getString(R.string.alert_positive_edit_button), (dialog, which) -> {
                updateSource(oldSource, dialog_name.getText().toString(), dialog_notification.isChecked());
            });
        } else {
            builder.setView(View.inflate(requireActivity(), R.layout.frame_dialog_empty, null));
        }

        builder.show();
    }

    /**
     * Sets the name and notification flag on the passed object itself. Then, if IsValid holds and
     * a user is signed in, it replaces the child at users/<uid>/sources/<id> with the whole
     * object, color included. No result is reported back.
     */
    private void updateSource(Source source, String newName, boolean option) {
        source.setName(newName);
        source.setPushNotification(option);

        if (source.IsValid()) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                DatabaseReference userSourcesDB = FirebaseDatabase.getInstance().getReference("users")
                        .child(user.getUid()).child("sources");
                userSourcesDB.child(source.getId()).setValue(source);
            }
        }
    }

    /**
     * Shows a confirmation dialog; the private overload removes the source only when the positive
     * button is pressed while online.
     */
    public void deleteSource(Source source) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton(getString(R.string.alert_negative_button), null);

        if (isConnected()) {
            builder.setTitle(source.getName());
            builder.setMessage(R.string.action_delete_source);
            builder.setPositiveButton(getString(R.string.alert_positive_delete_button),
                    (dialog, which) -> deleteSource(source.getId()));
        } else {
            builder.setView(View.inflate(requireActivity(), R.layout.frame_dialog_empty, null));
        }

        builder.show();
    }

    /**
     * Removes users/<uid>/sources/<sourceId>; with no signed-in user nothing happens.
     */
    private void deleteSource(String sourceId) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            DatabaseReference userSourcesDB = FirebaseDatabase.getInstance().getReference("users")
                    .child(user.getUid()).child("sources");
            userSourcesDB.child(sourceId).removeValue();
        }
    }

    /**
     * Shows the chip strip only when there is more than one language item: a count of 1 hides it
     * and 2 shows it. Before the adapter exists nothing changes.
     */
    public void refreshRecyclerView() {
        if (langsAdapter != null) {
            if (langsAdapter.getItemCount() > 1) {
                recyclerViewLang.setVisibility(View.VISIBLE);
            } else recyclerViewLang.setVisibility(View.GONE);
        }
    }
}
