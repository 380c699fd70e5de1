/*
 * Inflates or wraps the nav_drawer_source layout, a LinearLayout root holding one image found by
 * the ID nav_source_icon, and exposes that image as a field. Bind throws a NullPointerException
 * with the resource name when the icon is absent.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class NavDrawerSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navSourceIcon;

  private NavDrawerSourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView navSourceIcon) {
    this.rootView = rootView;
    this.navSourceIcon = navSourceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching is left to addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_drawer_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerSourceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means nav_source_icon was not found.
    missingId: {
      id = R.id.nav_source_icon;
      ImageView navSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (navSourceIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NavDrawerSourceBinding((LinearLayout) rootView, navSourceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
