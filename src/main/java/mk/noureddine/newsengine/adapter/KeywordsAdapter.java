/*
 * Shows the stored keywords as cards in a list view owned by KeywordsFragment. The constructor
 * copies every keyword from the database into memory once, and no method here changes the list
 * afterwards. getView builds a row for a position. Tapping the card or the delete icon passes that
 * row's Keyword back to the fragment's editKeyword or deleteKeyword.
 */
package mk.noureddine.newsengine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.fragment.KeywordsFragment;
import mk.noureddine.newsengine.model.Keyword;
import mk.noureddine.newsengine.utils.Style;

public class KeywordsAdapter extends BaseAdapter {

    private final List<Keyword> keywordList = new ArrayList<>();
    private final KeywordsFragment keywordsFragment;
    private final LayoutInflater inflater;

    public KeywordsAdapter(KeywordsFragment keywordsFragment) {
        this.keywordsFragment = keywordsFragment;
        inflater = LayoutInflater.from(keywordsFragment.getActivity());
        DBHelper dbHelper = new DBHelper(keywordsFragment.getActivity(), true);
        // Each keyword is inserted at index 0, which reverses the order from loadAll, so the last
        // keyword returned is shown first.
        for (Keyword keyword : dbHelper.getSession().getKeywordDao().loadAll()) {
            keywordList.add(0, keyword);
        }
        // Quit is called once the keywords are copied, so getView only works with the in-memory
        // Keyword objects and never reads the database.
        dbHelper.Quit();
    }

    @Override
    public int getCount() {
        return keywordList.size();
    }

    @Override
    public Keyword getItem(int position) {
        return keywordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, and the passed view is never reused. Each row
        // therefore starts from the layout defaults, which is why only the off state of the push
        // icon needs to be set below.
        view = inflater.inflate(R.layout.item_keyword_list, null);
        CardView cardView = view.findViewById(R.id.card_view);
        TextView keywordTextView = view.findViewById(R.id.keyword);
        ImageView pushImageView = view.findViewById(R.id.push_notification);
        ImageView deleteImageView = view.findViewById(R.id.keyword_delete);

        Keyword keyword = getItem(position);

        keywordTextView.setText(keyword.getKeyword());

        if (!keyword.getPushNotification())
            pushImageView.setImageResource(R.drawable.ic_notification_off);

        // Both listeners capture this row's Keyword object rather than its position, so the
        // fragment gets the right keyword even if positions shift later.
        cardView.setOnClickListener(view1 -> keywordsFragment.editKeyword(keyword));

        deleteImageView.setOnClickListener(view1 -> keywordsFragment.deleteKeyword(keyword));

        // Check if App Dark Mode is on
        if (Style.isDark(view.getContext())) {
            deleteImageView.setColorFilter(keywordsFragment.requireActivity().getColor(R.color.ping));
        }

        return view;
    }
}
