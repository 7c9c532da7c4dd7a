/*
 * Converts dp to pixels with the system display density, truncating: 1.5 dp at density 2 gives 3.
 */
package tech.garlevan.italianoven.data;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimensionUtils {

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }
}
