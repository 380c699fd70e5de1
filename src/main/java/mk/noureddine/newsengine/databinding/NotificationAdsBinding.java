/*
 * Inflates or wraps the notification_ads layout and exposes a lock image, a title text and the
 * root RelativeLayout itself. Bind finds ic_lock and notification_ads_title by ID, but
 * notificationAds is not searched for: it is taken from the root. The same object is therefore
 * reachable through that field and through getRoot. A missing child yields a NullPointerException
 * naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class NotificationAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final RelativeLayout notificationAds;

  @NonNull
  public final TextView notificationAdsTitle;

  private NotificationAdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icLock,
      @NonNull RelativeLayout notificationAds, @NonNull TextView notificationAdsTitle) {
    this.rootView = rootView;
    this.icLock = icLock;
    this.notificationAds = notificationAds;
    this.notificationAdsTitle = notificationAdsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attaching is done by addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no ID is checked for it; a root that is not a
      // RelativeLayout throws ClassCastException here, before the title lookup.
      RelativeLayout notificationAds = (RelativeLayout) rootView;

      id = R.id.notification_ads_title;
      TextView notificationAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationAdsTitle == null) {
        break missingId;
      }

      return new NotificationAdsBinding((RelativeLayout) rootView, icLock, notificationAds,
          notificationAdsTitle);
    }
    // id is the last one set before the break: ic_lock if the first lookup failed,
    // notification_ads_title otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
