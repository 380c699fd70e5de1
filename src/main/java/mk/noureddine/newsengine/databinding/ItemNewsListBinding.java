/*
 * Inflates or wraps the item_news_list layout and exposes its eleven named child views as final
 * fields, so a news card can be filled without repeated lookups. Both inflate overloads end in
 * bind, which finds every child by ID in a fixed order and only then calls the private
 * constructor. A binding therefore exists only when all eleven views were found. The first absent
 * view stops binding with a NullPointerException that names its resource.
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

public final class ItemNewsListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateCard;

  @NonNull
  public final TextView dateReceivedCard;

  @NonNull
  public final ImageView pushNotification;

  @NonNull
  public final TextView sectionCard;

  @NonNull
  public final ImageView shareImageCard;

  @NonNull
  public final TextView sourceCard;

  @NonNull
  public final ImageView sourceIconCard;

  @NonNull
  public final ImageView thumbnailImageCard;

  @NonNull
  public final TextView titleCard;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null.
   */
  private ItemNewsListBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorCard,
      @NonNull CardView cardView, @NonNull TextView dateCard, @NonNull TextView dateReceivedCard,
      @NonNull ImageView pushNotification, @NonNull TextView sectionCard,
      @NonNull ImageView shareImageCard, @NonNull TextView sourceCard,
      @NonNull ImageView sourceIconCard, @NonNull ImageView thumbnailImageCard,
      @NonNull TextView titleCard) {
    this.rootView = rootView;
    this.authorCard = authorCard;
    this.cardView = cardView;
    this.dateCard = dateCard;
    this.dateReceivedCard = dateReceivedCard;
    this.pushNotification = pushNotification;
    this.sectionCard = sectionCard;
    this.shareImageCard = shareImageCard;
    this.sourceCard = sourceCard;
    this.sourceIconCard = sourceIconCard;
    this.thumbnailImageCard = thumbnailImageCard;
    this.titleCard = titleCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // parent's type, and the view is added below only when asked; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // searched for, so the code after the block knows which view is absent.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one
      // here, for example author_card rather than title_card.
      id = R.id.author_card;
      TextView authorCard = ViewBindings.findChildViewById(rootView, id);
      if (authorCard == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_card;
      TextView dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.date_received_card;
      TextView dateReceivedCard = ViewBindings.findChildViewById(rootView, id);
      if (dateReceivedCard == null) {
        break missingId;
      }

      id = R.id.push_notification;
      ImageView pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }

      id = R.id.section_card;
      TextView sectionCard = ViewBindings.findChildViewById(rootView, id);
      if (sectionCard == null) {
        break missingId;
      }

      id = R.id.share_image_card;
      ImageView shareImageCard = ViewBindings.findChildViewById(rootView, id);
      if (shareImageCard == null) {
        break missingId;
      }

      id = R.id.source_card;
      TextView sourceCard = ViewBindings.findChildViewById(rootView, id);
      if (sourceCard == null) {
        break missingId;
      }

      id = R.id.source_icon_card;
      ImageView sourceIconCard = ViewBindings.findChildViewById(rootView, id);
      if (sourceIconCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_card;
      ImageView thumbnailImageCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageCard == null) {
        break missingId;
      }

      id = R.id.title_card;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemNewsListBinding((RelativeLayout) rootView, authorCard, cardView, dateCard,
          dateReceivedCard, pushNotification, sectionCard, shareImageCard, sourceCard,
          sourceIconCard, thumbnailImageCard, titleCard);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
