/*
 * Binds one keyword list item: a CardView, a TextView and two ImageViews under a RelativeLayout
 * root. inflate creates the item's view tree, and bind finds the four children in order. It
 * returns a binding only when each exists and otherwise throws with the first missing id's
 * resource name.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class ItemKeywordListBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Found by id below the root, so it is a separate view from the RelativeLayout returned by
	 * getRoot.
	 */
	@NonNull
	public final CardView cardView;

	@NonNull
	public final TextView keyword;

	@NonNull
	public final ImageView keywordDelete;

	@NonNull
	public final ImageView pushNotification;

	private ItemKeywordListBinding(@NonNull RelativeLayout rootView,
								   @NonNull CardView cardView,
								   @NonNull TextView keyword,
								   @NonNull ImageView keywordDelete,
								   @NonNull ImageView pushNotification) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.keyword = keyword;
		this.keywordDelete = keywordDelete;
		this.pushNotification = pushNotification;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemKeywordListBinding inflate(@NonNull LayoutInflater inflater,
												 @Nullable ViewGroup parent,
												 boolean attachToParent) {
		// attachToRoot is false, so the returned view is the item's own root; parent still
		// supplies layout params, and the root is added to it below only when requested.
		View root = inflater.inflate(R.layout.item_keyword_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemKeywordListBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its id first; with keyword_delete missing, card_view and keyword
		// resolve, the break leaves id at keyword_delete and push_notification is never searched.
		missingId:
		{
			id = R.id.card_view;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.keyword;
			TextView keyword = ViewBindings.findChildViewById(rootView, id);
			if (keyword == null) {
				break missingId;
			}

			id = R.id.keyword_delete;
			ImageView keywordDelete = ViewBindings.findChildViewById(rootView, id);
			if (keywordDelete == null) {
				break missingId;
			}

			id = R.id.push_notification;
			ImageView pushNotification = ViewBindings.findChildViewById(rootView, id);
			if (pushNotification == null) {
				break missingId;
			}

			return new ItemKeywordListBinding((RelativeLayout) rootView, cardView, keyword, keywordDelete,
					pushNotification);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
