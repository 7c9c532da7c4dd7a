/*
 * Tests of the app's small UI helpers: the app bar state listener, the font-loading TextView and
 * EditText subclasses, the fonts seen on the main screen, and the typeface span that fakes missing
 * styles. fontOf reads the family name that Robolectric's shadow typeface records; for these asset
 * fonts the asserts expect the asset path AVENIR. The listener and span tests call the callbacks
 * directly, rather than scrolling or drawing.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import tech.garlevan.italianoven.activities.MainActivity;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.data.AppBarStateListener;
import tech.garlevan.italianoven.data.StyledTypefaceSpan;
import tech.garlevan.italianoven.widgets.EditTextPlus;
import tech.garlevan.italianoven.widgets.TextViewPlus;

public class WidgetsTest extends AppTestCase {

    /**
     * Asset path of the font the widgets load; fontOf reports that font under this path.
     */
    static final String AVENIR = "fonts/Avenir-Heavy.ttf";

    static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void appBarReportsOnlyStateChanges() {
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 0);
        AppBarLayout appBar = details.findViewById(R.id.appbar);
        // Total scroll range: the bar is fully collapsed at its negative as offset.
        int range = appBar.getTotalScrollRange();
        final List<AppBarStateListener.State> states = new ArrayList<>();
        AppBarStateListener listener = new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                states.add(state);
            }
        };
        // Six offsets give only three reports, so an offset that leaves the state unchanged
        // reports nothing. The order EXPANDED, COLLAPSED, IDLE follows the bar opening fully,
        // closing fully, then scrolling back a little.
        for (int offset : new int[]{-10, 0, 0, -(range - 100), -range, -10}) {
            listener.onOffsetChanged(appBar, offset);
        }
        assertEquals(List.of(AppBarStateListener.State.EXPANDED, AppBarStateListener.State.COLLAPSED,
                AppBarStateListener.State.IDLE), states);
    }

    @Test
    public void fontWidgetsCacheTheirFontAndKeepItOnAMissingAsset() {
        Context context = RuntimeEnvironment.getApplication();
        TextViewPlus text = new TextViewPlus(context);
        TextViewPlus otherText = new TextViewPlus(context);
        assertTrue(text.loadTypeface(context, AVENIR));
        assertTrue(otherText.loadTypeface(context, AVENIR));
        // Two widgets that load the same asset get the same Typeface instance, so the font is
        // cached and shared rather than created for each view.
        assertSame(text.getTypeface(), otherText.getTypeface());
        // A missing asset makes loadTypeface return false and leaves the font loaded earlier in
        // place.
        assertFalse(text.loadTypeface(context, "fonts/missing.ttf"));
        assertEquals(AVENIR, fontOf(text));

        // EditTextPlus keeps the same contract as TextViewPlus.
        EditTextPlus edit = new EditTextPlus(context);
        EditTextPlus otherEdit = new EditTextPlus(context);
        assertTrue(edit.loadTypeface(context, AVENIR));
        assertTrue(otherEdit.loadTypeface(context, AVENIR));
        assertSame(edit.getTypeface(), otherEdit.getTypeface());
        assertFalse(edit.loadTypeface(context, "fonts/missing.ttf"));
        assertEquals(AVENIR, fontOf(edit));
    }

    @Test
    public void tabLabelsAndLayoutFontsUseAvenir() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The TabLayout's first child is the strip, with one view per tab; child 1 of each tab
        // view is its label TextView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(AVENIR, fontOf((TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(1)));
        }
        // The first category row's name also uses Avenir.
        assertEquals(AVENIR, fontOf((TextView) row((android.support.v7.widget.RecyclerView)
                main.findViewById(R.id.catrcview), 0).findViewById(R.id.catrcview_txt)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void styledSpanFakesWhatItsTypefaceLacks() {
        Typeface italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        StyledTypefaceSpan span = new StyledTypefaceSpan("Avenir-Heavy", italic);

        TextPaint boldItalic = new TextPaint();
        boldItalic.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        // The paint asks for bold italic, but the span's typeface is italic only. Bold is faked
        // with fake-bold text, italic needs no skew, and the paint takes the span's typeface.
        span.updateDrawState(boldItalic);
        assertTrue(boldItalic.isFakeBoldText());
        assertEquals(0f, boldItalic.getTextSkewX(), 0f);
        assertSame(italic, boldItalic.getTypeface());

        TextPaint plainItalic = new TextPaint();
        plainItalic.setTypeface(italic);
        // The paint asks for italic, but DEFAULT has neither style. Italic is faked with a -0.25
        // skew and bold stays off, and updateMeasureState applies the same faking as
        // updateDrawState.
        new StyledTypefaceSpan("Avenir-Heavy", Typeface.DEFAULT).updateMeasureState(plainItalic);
        assertFalse(plainItalic.isFakeBoldText());
        assertEquals(-0.25f, plainItalic.getTextSkewX(), 0f);
        assertSame(Typeface.DEFAULT, plainItalic.getTypeface());
    }
}
