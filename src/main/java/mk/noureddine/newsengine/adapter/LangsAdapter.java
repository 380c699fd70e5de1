/*
 * Lists the languages used by the sources held in a SourcesAdapter, and lets a tap switch that
 * adapter's language filter. refresh builds the list from the Constants catalogue, keeps only
 * names returned by getLangs, and puts the current language first. If the current language has no
 * sources, it switches the filter to the first entry. Each bind highlights the row equal to
 * SourcesAdapter.lang and asks the sources fragment to refresh.
 */
package mk.noureddine.newsengine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.model.Lang;
import mk.noureddine.newsengine.utils.Constants;
import mk.noureddine.newsengine.utils.Style;

public class LangsAdapter extends RecyclerView.Adapter<LangsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Rebuilt by refresh and reordered on each tap, so the selected language sits at index 0.
     */
    private List<Lang> langList;
    private final SourcesAdapter sourcesAdapter;

    public LangsAdapter(Context context, SourcesAdapter sourcesAdapter) {
        this.context = context;
        this.sourcesAdapter = sourcesAdapter;
        refresh();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lang_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Lang lang = langList.get(position);
        holder.langName.setText(lang.getName());

        // The filter changes first, then the language moves to the front and all rows rebind. This
        // order lets the highlight check below see the new selection, so the old row goes back to
        // plain colors.
        holder.itemView.setOnClickListener(view -> {
            sourcesAdapter.changeLang(lang);
            langList.remove(lang);
            langList.add(0, lang);
            notifyDataSetChanged();
        });

        if (lang.equals(sourcesAdapter.lang)) {
            holder.itemView.setBackgroundColor(context.getColor(R.color.primary_dark));
            holder.langName.setTextColor(Color.WHITE);
        } else if (Style.isDark(context)) {
            holder.itemView.setBackgroundColor(Color.DKGRAY);
            holder.langName.setTextColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.langName.setTextColor(Color.DKGRAY);
        }

        // This runs on every bind, so the fragment's source list is refreshed once for each
        // language row bound.
        sourcesAdapter.refreshRecyclerView();
    }

    @Override
    public int getItemCount() {
        return langList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView langName;

        ViewHolder(View itemView) {
            super(itemView);
            langName = itemView.findViewById(R.id.langName);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        List<String> langs = sourcesAdapter.getLangs();
        langList = new ArrayList<>();
        // Order follows the Constants catalogue, except that the current language is moved to the
        // front. Source languages missing from the catalogue are never listed.
        for (Lang lang : new Constants(context).langs) {
            if (langs.contains(lang.getName())) {
                if (lang.equals(sourcesAdapter.lang))
                    langList.add(0, lang);
                else
                    langList.add(lang);

            }
        }
        // If the saved language has no sources, the filter switches to the first listed language.
        // For example, with a saved "en" and sources only in "fr" and "de", it switches to "fr" so
        // the sources list is not left empty.
        if (!langList.isEmpty() && !langs.contains(sourcesAdapter.lang.getName())) {
            sourcesAdapter.changeLang(langList.get(0));
        }
        notifyDataSetChanged();
    }
}
