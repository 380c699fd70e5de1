/*
 * Inflates or wraps the item_source_list layout and exposes its seven child views as final fields:
 * the card, its inner linear layout, two text fields and three images. Inflating and wrapping an
 * existing view both end in bind, which finds the children in a fixed order. The object is built
 * only when all seven exist; otherwise bind throws a NullPointerException naming the first missing
 * resource.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class ItemSourceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardViewLayout;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final ImageView pushNotification;

  @NonNull
  public final ImageView sourceDelete;

  @NonNull
  public final TextView urlCard;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ItemSourceListBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout cardViewLayout, @NonNull ImageView iconCard, @NonNull TextView nameCard,
      @NonNull ImageView pushNotification, @NonNull ImageView sourceDelete,
      @NonNull TextView urlCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.iconCard = iconCard;
    this.nameCard = nameCard;
    this.pushNotification = pushNotification;
    this.sourceDelete = sourceDelete;
    this.urlCard = urlCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false here and done by addView below, so attachToParent true needs a
    // non-null parent, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.item_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceListBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the view that was not found; the lookup order
    // card_view, card_view_layout, icon_card, name_card, push_notification, source_delete,
    // url_card decides which name the exception reports.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      LinearLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.push_notification;
      ImageView pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }

      id = R.id.source_delete;
      ImageView sourceDelete = ViewBindings.findChildViewById(rootView, id);
      if (sourceDelete == null) {
        break missingId;
      }

      id = R.id.url_card;
      TextView urlCard = ViewBindings.findChildViewById(rootView, id);
      if (urlCard == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a different root type throws ClassCastException.
      return new ItemSourceListBinding((RelativeLayout) rootView, cardView, cardViewLayout, iconCard,
          nameCard, pushNotification, sourceDelete, urlCard);
    }
    // getResourceName gives the full resource name of the absent ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
