package mk.noureddine.newsengine.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.model.Lang;

/**
 * The languages the app offers, in the order the language chips list them.
 */
public class Constants {

    public final List<Lang> langs;

    public Constants(Context context) {
        // Names come from string resources, so they follow the app's locale. Arrays.asList gives a
        // fixed-size list, so add and remove throw, and the order here is the chips' order.
        langs = Arrays.asList(
                new Lang(context.getString(R.string.lang_ar)),
                new Lang(context.getString(R.string.lang_en)),
                new Lang(context.getString(R.string.lang_fr)),
                new Lang(context.getString(R.string.lang_es))
        );
    }
}
