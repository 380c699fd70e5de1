/*
 * Binds Article objects to news cards in a RecyclerView. addAll replaces the whole list and
 * clearAll empties it. For each card, onBindViewHolder reads the text-size setting and fills the
 * fields, hiding empty ones. It then loads the article's Source by key to color the title and
 * share icon. Finally it sets the card to open VisitArticleActivity and the share icon to open a
 * system chooser. One DaoSession, opened in the constructor, serves every bind.
 */
package mk.noureddine.newsengine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.VisitArticleActivity;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.DaoSession;
import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Style;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Must be an Activity: the click handlers call startActivity on it, and Glide loads are tied
     * to it.
     */
    private final Activity context;
    private final List<Article> newsList;
    private final DaoSession daoSession;
    /**
     * Assigned at the start of each bind, before setTextSize reads it, so it stays null until the
     * first row is bound.
     */
    private SharedPreferences sharedPrefs;

    public NewsAdapter(Activity context) {
        this.context = context;
        newsList = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(context, true);
        // Only the session is kept. It is queried on every bind to resolve each article's source.
        daoSession = dbHelper.getSession();
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        return new NewsAdapter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, int position) {
        // Must run before setTextSize, which reads sharedPrefs. Re-reading it on each bind lets a
        // changed size setting apply to rows bound afterwards.
        sharedPrefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        setTextSize(holder);

        Article article = newsList.get(position);

        String title = article.getTitle();
        String section = article.getSection(), keywords = article.getKeywords();
        String author = article.getAuthor();
        String date = article.getDate();
        String dateReceived = article.getRelativeTimeSpanString();
        String thumbnail = article.getThumbnail();
        String url = article.getUrl();
        String source = article.getSource();
        boolean push = article.getPushNotification();

        // Keywords take the place of the section when present. For example, section "world" with
        // keywords "bitcoin,crypto" shows as "bitcoin - crypto" after the comma replacement below.
        if (keywords != null && !keywords.isEmpty())
            section = keywords;

        if (section != null)
            section = section.replace(",", " - ");

        // Set on every bind because a recycled holder keeps the visibility left by the previous
        // article.
        holder.notificationImageView.setVisibility(push ? View.VISIBLE : View.GONE);

        setText(holder.titleTextView, title);
        setText(holder.sectionTextView, section);
        setText(holder.authorTextView, author);
        setText(holder.dateTextView, date);
        setText(holder.dateReceivedTextView, dateReceived);

        setImage(holder.thumbnailImageView, thumbnail);

        // Looks up the article's source string as the Source key. A null result means no stored
        // source has that key, and the card is styled as sourceless.
        Source theSource = daoSession.getSourceDao().load(source);

        // Each branch sets the title background and the share tint, overriding whatever a recycled
        // holder showed for its previous article.
        if (theSource == null) {
            setText(holder.sourceTextView, context.getString(R.string.no_source));
            holder.sourceIconView.setImageResource(R.drawable.ic_delete);
            if (Style.isDark(context)) {
                holder.titleTextView.setBackgroundColor(Color.TRANSPARENT);
                holder.shareImageView.setColorFilter(Color.WHITE);
            } else {
                holder.titleTextView.setBackgroundColor(context.getColor(R.color.red));
                holder.shareImageView.setColorFilter(Color.RED);
            }
        } else {
            setText(holder.sourceTextView, theSource.getName());
            if (Style.isDark(context)) {
                holder.titleTextView.setBackgroundColor(theSource.getTransparentColor());
                holder.shareImageView.setColorFilter(Color.WHITE);
            } else {
                holder.titleTextView.setBackgroundColor(theSource.getIntColor());
                holder.shareImageView.setColorFilter(theSource.getIntColor());
            }
            setImage(holder.sourceIconView, theSource.getIcon());
        }

        // title and url are captured from this bind. The color extra is only added when a source
        // was found, so VisitArticleActivity may receive no color.
        holder.cardView.setOnClickListener(view -> {
            Intent intent = new Intent(context, VisitArticleActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("link", url);
            if (theSource != null) {
                intent.putExtra("color", theSource.getIntColor());
            }
            context.startActivity(intent);
        });

        holder.shareImageView.setOnClickListener(view -> {
            shareData(article);
        });

        // Check if App Dark Mode is on
        Style.setTheme(holder.sectionTextView);
        Style.setTheme(holder.authorTextView);
        Style.setTheme(holder.dateTextView);
        Style.setTheme(holder.dateReceivedTextView);
    }

    /**
     * Hides the view first and only shows it for non-blank text. A whitespace-only value such as "
     * " stays hidden, and a recycled view never shows text from an earlier article.
     */
    private void setText(TextView textView, String text) {
        textView.setVisibility(View.GONE);
        if (text != null && !text.trim().isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Same pattern as setText for images: a null or blank URL hides the view and skips the Glide
     * load.
     */
    private void setImage(ImageView imageView, String url) {
        imageView.setVisibility(View.GONE);
        if (url != null && !url.trim().isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Compares the stored value with the medium, small and large values from resources. Any other
     * value leaves the sizes as they were. Only the title, section, author and date views are
     * resized; the received-time and source views are not.
     */
    private void setTextSize(ViewHolder holder) {
        String size = sharedPrefs.getString(context.getString(R.string.settings_text_size_key),
                context.getString(R.string.settings_text_size_default));

        if (size.equals(context.getString(R.string.settings_text_size_medium_value))) {
            // getDimension returns pixels already scaled from sp, so the size is applied as
            // COMPLEX_UNIT_PX. Passing it as sp would scale it a second time.
            holder.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp22));
            holder.sectionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp14));
            holder.authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp14));
            holder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp14));
        } else if (size.equals(context.getString(R.string.settings_text_size_small_value))) {
            holder.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp20));
            holder.sectionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp12));
            holder.authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp12));
            holder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp12));
        } else if (size.equals(context.getString(R.string.settings_text_size_large_value))) {
            holder.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp24));
            holder.sectionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp16));
            holder.authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp16));
            holder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp16));
        }
    }

    /**
     * Shares the article's shareable link as plain text through a system chooser, using the
     * article title as the chooser title and EXTRA_TITLE.
     */
    private void shareData(Article article) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TITLE, article.getTitle());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, article.getShareableLink());
        context.startActivity(Intent.createChooser(sharingIntent, article.getTitle()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView sourceTextView;
        private final ImageView sourceIconView;
        private final TextView titleTextView;
        private final TextView sectionTextView;
        private final TextView authorTextView;
        private final TextView dateTextView;
        private final TextView dateReceivedTextView;
        private final ImageView thumbnailImageView;
        private final ImageView shareImageView;
        private final ImageView notificationImageView;
        private final CardView cardView;

        /**
         * The parameter is the inflated root of item_news_list. The CardView field is looked up
         * inside it by id, so the clickable card can be a child of the root.
         */
        ViewHolder(View cardView) {
            super(cardView);
            sourceTextView = cardView.findViewById(R.id.source_card);
            sourceIconView = cardView.findViewById(R.id.source_icon_card);
            titleTextView = cardView.findViewById(R.id.title_card);
            sectionTextView = cardView.findViewById(R.id.section_card);
            authorTextView = cardView.findViewById(R.id.author_card);
            dateTextView = cardView.findViewById(R.id.date_card);
            dateReceivedTextView = cardView.findViewById(R.id.date_received_card);
            thumbnailImageView = cardView.findViewById(R.id.thumbnail_image_card);
            shareImageView = cardView.findViewById(R.id.share_image_card);
            notificationImageView = cardView.findViewById(R.id.push_notification);
            this.cardView = cardView.findViewById(R.id.card_view);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearAll() {
        newsList.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<Article> articles) {
        newsList.clear();
        newsList.addAll(articles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }
}
