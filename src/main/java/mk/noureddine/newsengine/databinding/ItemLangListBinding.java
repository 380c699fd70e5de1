/*
 * Binds one language list item whose root is a CardView holding a TextView. inflate builds the
 * item, and bind looks up the TextView. It returns a binding when the TextView exists and throws
 * with its resource name when it does not.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class ItemLangListBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final TextView langName;

	private ItemLangListBinding(@NonNull CardView rootView, @NonNull TextView langName) {
		this.rootView = rootView;
		this.langName = langName;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLangListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLangListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching returns the CardView root itself, which
		// bind then casts.
		View root = inflater.inflate(R.layout.item_lang_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLangListBinding bind(@NonNull View rootView) {
		int id;
		// The block holds one lookup, so a break always means langName was absent; the root's
		// resources turn that id into a name for the message.
		missingId: {
			id = R.id.langName;
			TextView langName = ViewBindings.findChildViewById(rootView, id);
			if (langName == null) {
				break missingId;
			}

			return new ItemLangListBinding((CardView) rootView, langName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
