/*
 * Inflates or wraps the notification_small layout and exposes the root LinearLayout (again as
 * notificationSmall), a source icon, a title text and a visit-article image. Bind casts the root,
 * then looks up the three children in order. It builds the object only when all three are found;
 * the first one absent raises a NullPointerException with its resource name.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class NotificationSmallBinding implements ViewBinding {
  /**
   * Same reference as notificationSmall, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationSmall;

  @NonNull
  public final ImageView notificationSmallSourceIcon;

  @NonNull
  public final TextView notificationSmallTitle;

  @NonNull
  public final ImageView notificationVisitArticle;

  private NotificationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationSmall, @NonNull ImageView notificationSmallSourceIcon,
      @NonNull TextView notificationSmallTitle, @NonNull ImageView notificationVisitArticle) {
    this.rootView = rootView;
    this.notificationSmall = notificationSmall;
    this.notificationSmallSourceIcon = notificationSmallSourceIcon;
    this.notificationSmallTitle = notificationSmallTitle;
    this.notificationVisitArticle = notificationVisitArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up but taken from the root itself, so a root of another type throws
      // ClassCastException here before any ID is checked.
      LinearLayout notificationSmall = (LinearLayout) rootView;

      // The order source icon, title, visit article decides which ID is reported when several are
      // missing.
      id = R.id.notification_small_source_icon;
      ImageView notificationSmallSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallSourceIcon == null) {
        break missingId;
      }

      id = R.id.notification_small_title;
      TextView notificationSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallTitle == null) {
        break missingId;
      }

      id = R.id.notification_visit_article;
      ImageView notificationVisitArticle = ViewBindings.findChildViewById(rootView, id);
      if (notificationVisitArticle == null) {
        break missingId;
      }

      return new NotificationSmallBinding((LinearLayout) rootView, notificationSmall,
          notificationSmallSourceIcon, notificationSmallTitle, notificationVisitArticle);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
