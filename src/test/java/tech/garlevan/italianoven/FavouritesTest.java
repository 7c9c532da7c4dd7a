/*
 * Covers the saved-recipes flow. The floating button on the details screen saves or unsaves a
 * recipe and shows a snackbar whose action opens the main screen on the favourites tab. There,
 * rows open or remove recipes. Tests that start on the main screen seed the DAO directly, and
 * GroceriesTest reuses the icon and snackbar helpers.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import tech.garlevan.italianoven.activities.MainActivity;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.adapter.MyRecipesAdapter;
import tech.garlevan.italianoven.data.RecipeDao;

public class FavouritesTest extends AppTestCase {

    static int iconOf(ImageView view) {
        // Reads the drawable resource the icon was created from, so the plus, minus and remove
        // icons can be told apart without comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Checks the snackbar's text, then taps its "show all" and returns the screen it starts. */
    static Intent showAll(Activity activity, int text) {
        idle();
        // The snackbar's text and action views are found by the design support library's ids
        // through the activity's view tree.
        View bar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(text), ((TextView) bar).getText().toString());
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        return startedOnce(activity);
    }

    @Test
    public void savedRecipeIsListedOpenedAndRemoved() {
        // Category 0, position 1 is Lasagne, saved under recipe id 2, as the final isMyRecipe
        // check shows.
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 1);
        ImageView fab = details.findViewById(R.id.fab);
        assertEquals(R.drawable.ic_fabplus, iconOf(fab));

        fab.performClick();
        assertEquals(R.drawable.ic_fabremove, iconOf(fab));
        Intent intent = showAll(details, R.string.RecipeAdded);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Index 1 is the favourites tab; the intent from "show all" decides it, not the stored
        // preference.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        RecyclerView list = main.findViewById(R.id.myrecrcview);
        assertEquals(List.of("Lasagne"), BrowseTest.texts(list, R.id.myrecipies_recycler_row_textview));

        row(list, 0).performClick();
        Intent opened = startedOnce(main);
        assertEquals(RecipeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The row sends the whole recipe as Gson JSON in RID, so the name appears as a quoted key
        // and value.
        assertTrue(opened.getStringExtra("RID").contains("\"name\":\"Lasagne\""));

        row(list, 0).findViewById(R.id.myrecipies_recycler_row_button).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.myrecipes_fragment_textview).isShown());
        // Removing the row also deletes the saved id from the database, not just from the adapter.
        assertFalse(RecipeDao.getInstance(main).isMyRecipe(2));
    }

    @Test
    public void fabUnsavesSavedRecipe() {
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 0);
        ImageView fab = details.findViewById(R.id.fab);
        fab.performClick();
        idle();
        // The first recipe of category 0 has id 1.
        assertTrue(RecipeDao.getInstance(details).isMyRecipe(1));

        // A second tap on the same screen toggles back: the icon reverts and the snackbar switches
        // to the removal text.
        fab.performClick();
        assertEquals(R.drawable.ic_fabplus, iconOf(fab));
        assertFalse(RecipeDao.getInstance(details).isMyRecipe(1));
        showAll(details, R.string.RecipeRemoved);
    }

    @Test
    public void removingOneSavedRecipeKeepsTheOther() {
        RecipeDao dao = RecipeDao.getInstance(RuntimeEnvironment.getApplication());
        // Seeded before the activity is built, so the favourites list loads both recipes when
        // created.
        dao.addMyRecipe(3);
        dao.addMyRecipe(5);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        RecyclerView list = main.findViewById(R.id.myrecrcview);
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());

        View removed = row(list, 0);
        View remove = removed.findViewById(R.id.myrecipies_recycler_row_button);
        remove.performClick();
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        // The tracker logs each hit under the "Tracker" tag; the last one's label names the
        // removed recipe, id 3.
        assertTrue(hits.get(hits.size() - 1).msg.endsWith("label=" + dao.getRecipe(3).getName() + "}"));
        // Taps on the row while it animates out, past Butter Knife's one-frame debounce, open and
        // remove nothing.
        MyRecipesAdapter.ViewHolder holder = (MyRecipesAdapter.ViewHolder) list.getChildViewHolder(removed);
        // Invokes the bound handlers directly rather than through the view, so no debounce stands
        // between them and the adapter.
        holder.removeMyRecipe();
        holder.onMyRecipeSelect();
        AdsTest.startedNothing(main);
        assertEquals(List.of("Tiramisu"), BrowseTest.texts(list, R.id.myrecipies_recycler_row_textview));
        assertFalse(main.findViewById(R.id.myrecipes_fragment_textview).isShown());
        // Only id 5, Tiramisu, remains stored: the extra remove did not take a second row.
        assertEquals(List.of(5), dao.getMyRecipeIds());
    }

    @Test
    public void savedIdWithoutItsRecipeOpensNothingAndCanBeRemoved() {
        // Id 99 has no recipe, yet it is listed; tapping it must start nothing.
        RecipeDao.getInstance(RuntimeEnvironment.getApplication()).addMyRecipe(99);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        RecyclerView list = main.findViewById(R.id.myrecrcview);
        row(list, 0).performClick();
        AdsTest.startedNothing(main);

        // The remove button still works for such an id, which leaves the list empty.
        row(list, 0).findViewById(R.id.myrecipies_recycler_row_button).performClick();
        idle();
        assertTrue(main.findViewById(R.id.myrecipes_fragment_textview).isShown());
    }

    @Test
    public void noSavedRecipeShowsEmptyText() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        // Lets the switch to the favourites tab above settle; a fresh test otherwise starts on tab
        // 0.
        idle();
        assertTrue(main.findViewById(R.id.myrecipes_fragment_textview).isShown());
    }
}
