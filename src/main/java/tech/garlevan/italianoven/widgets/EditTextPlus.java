package tech.garlevan.italianoven.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;

import java.util.HashMap;

import tech.garlevan.italianoven.R;

/**
 * A variation of EditText that allows the specification of
 * a custom font.
 */
public class EditTextPlus extends AppCompatEditText {
    /**
     * Shared by every EditTextPlus and keyed by asset path, so later loads of the same path reuse
     * the Typeface. The map is created on the first load.
     */
    private static HashMap<String, Typeface> typefaceCache;

    public EditTextPlus(Context context) {
        // No attribute set is given here, so no font is applied. Call loadTypeface to set one.
        super(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Obtains the font attribute for use in loading and applying
     * a custom font.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextPlus);
        // This is null when the font attribute is not set, and the view then keeps its default
        // typeface.
        String fontName = a.getString(R.styleable.EditTextPlus_customFont);

        if (fontName != null) {
            loadTypeface(context, fontName);
        }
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
            // A failed load stores nothing, so the next call with the same name tries the asset
            // again. The view keeps its current typeface.
            Log.e("EditTextPlus", "Could not get typeface: " + e.getMessage());
            return false;
        }

        setTypeface(typeface);

        return true;
    }


}
