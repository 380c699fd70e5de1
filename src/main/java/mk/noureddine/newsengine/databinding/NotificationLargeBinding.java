/*
 * Inflates or wraps the notification_large layout and exposes eight views: the root LinearLayout
 * again as notificationLarge, three texts (date, source, title) and four images (article image,
 * source icon, share, visit article). Bind takes the root by cast, then looks up the seven
 * children in a fixed order. The object is built only when all seven exist, and the first absent
 * one raises a NullPointerException with its resource name. getRoot and notificationLarge return
 * the same view.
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

public final class NotificationLargeBinding implements ViewBinding {
  /**
   * The layout's root; bind stores this same reference in notificationLarge as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationLarge;

  @NonNull
  public final TextView notificationLargeDate;

  @NonNull
  public final ImageView notificationLargeImage;

  @NonNull
  public final TextView notificationLargeSource;

  @NonNull
  public final ImageView notificationLargeSourceIcon;

  @NonNull
  public final TextView notificationLargeTitle;

  @NonNull
  public final ImageView notificationShare;

  @NonNull
  public final ImageView notificationVisitArticle;

  /**
   * Reached only from bind, once every view has been found.
   */
  private NotificationLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationLarge, @NonNull TextView notificationLargeDate,
      @NonNull ImageView notificationLargeImage, @NonNull TextView notificationLargeSource,
      @NonNull ImageView notificationLargeSourceIcon, @NonNull TextView notificationLargeTitle,
      @NonNull ImageView notificationShare, @NonNull ImageView notificationVisitArticle) {
    this.rootView = rootView;
    this.notificationLarge = notificationLarge;
    this.notificationLargeDate = notificationLargeDate;
    this.notificationLargeImage = notificationLargeImage;
    this.notificationLargeSource = notificationLargeSource;
    this.notificationLargeSourceIcon = notificationLargeSourceIcon;
    this.notificationLargeTitle = notificationLargeTitle;
    this.notificationShare = notificationShare;
    this.notificationVisitArticle = notificationVisitArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params of the parent's type; addView
    // attaches afterwards when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast instead of a lookup; it runs before id is first set, and a root that is not a
      // LinearLayout throws ClassCastException before any child is searched.
      LinearLayout notificationLarge = (LinearLayout) rootView;

      // The search order is date, image, source, source icon, title, share, visit article; if the
      // title and share views were both absent, the message would name notification_large_title.
      id = R.id.notification_large_date;
      TextView notificationLargeDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeDate == null) {
        break missingId;
      }

      id = R.id.notification_large_image;
      ImageView notificationLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeImage == null) {
        break missingId;
      }

      id = R.id.notification_large_source;
      TextView notificationLargeSource = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeSource == null) {
        break missingId;
      }

      id = R.id.notification_large_source_icon;
      ImageView notificationLargeSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeSourceIcon == null) {
        break missingId;
      }

      id = R.id.notification_large_title;
      TextView notificationLargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeTitle == null) {
        break missingId;
      }

      id = R.id.notification_share;
      ImageView notificationShare = ViewBindings.findChildViewById(rootView, id);
      if (notificationShare == null) {
        break missingId;
      }

      id = R.id.notification_visit_article;
      ImageView notificationVisitArticle = ViewBindings.findChildViewById(rootView, id);
      if (notificationVisitArticle == null) {
        break missingId;
      }

      return new NotificationLargeBinding((LinearLayout) rootView, notificationLarge,
          notificationLargeDate, notificationLargeImage, notificationLargeSource,
          notificationLargeSourceIcon, notificationLargeTitle, notificationShare,
          notificationVisitArticle);
    }
    // On this path id holds the last ID tried, which is the one that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
