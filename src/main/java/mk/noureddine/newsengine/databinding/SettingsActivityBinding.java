/*
 * Inflates or wraps the settings_activity layout without looking up any child, so the binding
 * holds only the root, typed as a plain View.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mk.noureddine.newsengine.R;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * A plain View because bind accepts a root of any type without casting.
   */
  @NonNull
  private final View rootView;

  private SettingsActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, and attaching happens through addView when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws a NullPointerException with the message
    // rootView instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsActivityBinding(rootView);
  }
}
