package tech.garlevan.italianoven.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import java.util.HashMap;

import tech.garlevan.italianoven.R;

/**
 * A variation of TextView that allows the specification of
 * a custom font.
 */
public class TextViewPlus extends AppCompatTextView {
    /**
     * This map is separate from the one in EditTextPlus, so a font used by both classes is loaded
     * once for each. The map is created on the first load.
     */
    private static HashMap<String, Typeface> typefaceCache;

    public TextViewPlus(Context context) {
        // This constructor takes no attributes, so no font is applied. Call loadTypeface to set
        // one.
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Obtains the font attribute for use in loading and applying
     * a custom font.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        // The value is null when the font attribute is absent.
        String fontName = a.getString(R.styleable.TextViewPlus_customFont);

        if (fontName != null) {
            loadTypeface(context, fontName);
        }
        // The array is recycled only after the font name has been read from it.
        a.recycle();
    }

    /**
     * Loads a font to this view.
     *
     * @param context      A context
     * @param asset        The font file name
     * @return             true if no error occurred, otherwise false
     */
    public boolean loadTypeface(Context context, String asset) {
        Typeface typeface;

        try {
            //check to see if our hashmap exists
            if (typefaceCache == null) {
                //create the hashmap
                typefaceCache = new HashMap<String, Typeface>();
                //create and assign typeface
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                //put it into the hashmap
                typefaceCache.put(asset, typeface);
            } else if (!typefaceCache.containsKey(asset) || typefaceCache.get(asset) == null) {
                //create and assign typeface
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                //put it into the hashmap
                typefaceCache.put(asset, typeface);
            } else {
                //typeface exists within hashmap just assign
                typeface = typefaceCache.get(asset);
            }
        } catch (Exception e) {
            // Nothing is cached when loading fails, so a later call with the same name tries
            // again. The current typeface stays in place.
            Log.e("TextViewPlus", "Could not get typeface: " + e.getMessage());
            return false;
        }

        setTypeface(typeface);

        return true;
    }

}
