/*
 * Keeps every Source in sourcesOriginal and shows only those whose language name matches lang.
 * init reads the saved language preference into lang. addSource, removeSource and changeLang keep
 * both lists in step and redraw. Built from a SourcesFragment, the adapter loads sources from the
 * database and gives rows edit, delete and push controls that call the fragment. Built from a
 * context and a list, it shows rows without those controls. LangsAdapter reads lang and getLangs
 * and drives changeLang and refreshRecyclerView.
 */
package mk.noureddine.newsengine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.fragment.SourcesFragment;
import mk.noureddine.newsengine.model.Lang;
import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Style;

public class SourcesAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Source> sources;
    /**
     * The unfiltered set of sources. sources holds the subset whose getLang equals lang's name.
     */
    private List<Source> sourcesOriginal;
    private SourcesFragment sourcesFragment;
    /**
     * Public so LangsAdapter can compare against it when highlighting. init sets it from
     * preferences, so it is non-null once construction finishes.
     */
    public Lang lang;

    public SourcesAdapter(Context context, List<Source> sources) {
        init(context, sources);
    }

    public SourcesAdapter(SourcesFragment sourcesFragment) {
        // init must run first because it sets the context, both lists and lang, all of which the
        // loading loop below uses.
        init(sourcesFragment.requireActivity(), new ArrayList<>());
        this.sourcesFragment = sourcesFragment;
        DBHelper dbHelper = new DBHelper(context, true);
        for (Source source : dbHelper.getSession().getSourceDao().loadAll()) {
            // Inserting at index 0 reverses the DAO order in both lists, so the last source loaded
            // is listed first.
            sourcesOriginal.add(0, source);
            if (lang != null && source.getLang().equals(lang.getName())) {
                sources.add(0, source);
            }
        }
        dbHelper.Quit();
    }

    /**
     * The passed list becomes sourcesOriginal by reference, so addSource and removeSource also
     * change the caller's list. The filtered list starts empty, so the context-and-list
     * constructor shows no rows until changeLang is called.
     */
    public void init(Context context, List<Source> sourcesOriginal) {
        this.context = context;
        this.sourcesOriginal = sourcesOriginal;
        sources = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // Falls back to the English language string when no language has been saved.
        String tag = preferences.getString(context.getString(R.string.settings_language_key), context.getString(R.string.lang_en));
        lang = new Lang(tag);
    }

    public void addSource(Source source) {
        sourcesOriginal.add(source);
        // Appends at the end of both lists, so a newly added source appears after the loaded ones.
        if (lang != null && source.getLang().equals(lang.getName())) {
            sources.add(source);
        }
        notifyDataSetChanged();
    }

    public void removeSource(Source source) {
        sourcesOriginal.remove(source);
        sources.remove(source);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void changeLang(Lang lang) {
        this.lang = lang;
        sources.clear();
        for (Source source : sourcesOriginal)
            if (lang != null && source.getLang().equals(lang.getName())) {
                sources.add(source);
            }
        notifyDataSetChanged();
    }

    /**
     * Returns the distinct language names in the order they first appear in sourcesOriginal.
     * LangsAdapter uses this list to decide which languages to show.
     */
    public List<String> getLangs() {
        List<String> langs = new ArrayList<>();
        for (Source source : sourcesOriginal) {
            if (!langs.contains(source.getLang()))
                langs.add(source.getLang());
        }
        return langs;
    }

    /**
     * Only delegates when a fragment exists; for an adapter built from a context and list it does
     * nothing.
     */
    public void refreshRecyclerView() {
        if (sourcesFragment != null)
            sourcesFragment.refreshRecyclerView();
    }

    @Override
    public int getCount() {
        return sources.size();
    }

    @Override
    public Source getItem(int position) {
        return sources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, so anything one branch below leaves unset keeps its
        // layout default.
        view = inflater.inflate(R.layout.item_source_list, null);
        CardView cardView = view.findViewById(R.id.card_view);
        View cardLayout = view.findViewById(R.id.card_view_layout);
        TextView nameTextView = view.findViewById(R.id.name_card);
        TextView urlTextView = view.findViewById(R.id.url_card);
        ImageView iconImageView = view.findViewById(R.id.icon_card);
        ImageView pushImageView = view.findViewById(R.id.push_notification);
        ImageView deleteImageView = view.findViewById(R.id.source_delete);

        Source source = getItem(position);
        nameTextView.setText(source.getName());
        urlTextView.setText(source.getUrl());

        Glide.with(context).load(source.getIcon()).into(iconImageView);

        // Only a fragment-backed adapter gets the push state, click handlers and source coloring.
        // Otherwise the push and delete icons are hidden.
        if (sourcesFragment != null) {
            if (!source.getPushNotification())
                pushImageView.setImageResource(R.drawable.ic_notification_off);

            cardView.setOnClickListener(view1 -> sourcesFragment.editSource(source));

            deleteImageView.setOnClickListener(view1 -> sourcesFragment.deleteSource(source));

            // Check if App Dark Mode is on
            if (Style.isDark(context)) {
                // In dark mode the translucent source color goes on the inner layout. In light
                // mode the full color goes on the root view.
                cardLayout.setBackgroundColor(source.getTransparentColor());
            } else {
                view.setBackgroundColor(source.getIntColor());
            }
        } else {
            pushImageView.setVisibility(View.GONE);
            deleteImageView.setVisibility(View.GONE);
            if (Style.isDark(context))
                cardLayout.setBackgroundColor(Color.DKGRAY);
        }

        // Applies to both kinds of adapter. Dark mode forces white and light grey text. Light mode
        // colors the name with the source's own color and leaves the URL at its layout default.
        if (Style.isDark(context)) {
            nameTextView.setTextColor(Color.WHITE);
            urlTextView.setTextColor(Color.LTGRAY);
            deleteImageView.setColorFilter(context.getColor(R.color.ping));
        } else {
            nameTextView.setTextColor(source.getIntColor());
        }
        return view;
    }
}
