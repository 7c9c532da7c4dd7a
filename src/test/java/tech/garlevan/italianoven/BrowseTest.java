/*
 * Walks the browse path as a user would: main screen, category row, recipe row, details screen.
 * Along the way it checks titles, lists, the share text and how the app bar affects the save
 * button. Each step taps a row, takes the one intent the tap started and builds the next activity
 * from it by hand, since Robolectric only records starts. The last test reads the bundled data
 * straight from the DAO.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tech.garlevan.italianoven.activities.MainActivity;
import tech.garlevan.italianoven.activities.RecipeActivity;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.model.Ingredient;
import tech.garlevan.italianoven.model.Recipe;

public class BrowseTest extends AppTestCase {

    /**
     * Positions index the category list on the first tab, which is current because a fresh test
     * has no stored "page" preference; position 1 is Pizza.
     */
    static RecipeActivity openCategory(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idles so the category fragment's list is filled before a row is laid out and tapped.
        idle();
        row((RecyclerView) main.findViewById(R.id.catrcview), position).performClick();
        Intent intent = startedOnce(main);
        return Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
    }

    /** Opens the recipe at a position of a category, as a user taps through. */
    static RecipeDetailsActivity openRecipe(int category, int position) {
        RecipeActivity recipes = openCategory(category);
        idle();
        row((RecyclerView) recipes.findViewById(R.id.recipe_recyclerview), position).performClick();
        Intent intent = startedOnce(recipes);
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        // Idles so tasks posted during setup run before callers inspect the screen.
        idle();
        return details;
    }

    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Lays out each position in turn through row(), so lists longer than the area are read in
        // full; the count comes from the adapter, not from the visible children.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void categoryListsItsRecipes() {
        RecipeActivity recipes = openCategory(1);

        // The title is the CNAME extra that the tapped category row put into the intent.
        assertEquals("Pizza", recipes.getSupportActionBar().getTitle());
        RecyclerView list = recipes.findViewById(R.id.recipe_recyclerview);
        assertEquals(List.of("Pizza Margherita", "Calzone", "Nonna's Sweet Pizza"),
                texts(list, R.id.recipe_row_txt));
    }

    @Test
    public void recipeShowsItsDetails() {
        RecipeDetailsActivity details = openRecipe(0, 1);

        assertEquals("Lasagne", details.getSupportActionBar().getTitle());
        // The stored "1h30min" is shown reformatted with two leading spaces; the import test
        // checks the raw value for the same recipe.
        assertEquals("  1 h 30 min", ((TextView) details.findViewById(R.id.timetextview)).getText().toString());
        TabLayout tabs = details.findViewById(R.id.recdet_tl);
        assertEquals("Ingredients", tabs.getTabAt(0).getText());
        assertEquals("Directions", tabs.getTabAt(1).getText());
        assertEquals(List.of("Lasagne sheets", "Beef ragu", "Bechamel sauce", "Parmigiano"),
                texts((RecyclerView) details.findViewById(R.id.ingredients_fragment_recyclerview),
                        R.id.ingredients_recycler_row_textview));
        assertEquals(List.of("Cook the ragu slowly for an hour.", "Layer sheets, ragu and bechamel.",
                        "Top with parmigiano and bake for 30 minutes."),
                texts((RecyclerView) details.findViewById(R.id.preparation_fragment_recyclerview), R.id.prepfrag_tv));

        AppBarLayout appBar = details.findViewById(R.id.appbar);
        FloatingActionButton fab = details.findViewById(R.id.fab);
        // Collapsing the app bar must hide the save button and expanding must show it again;
        // passing false for animate makes each change immediate, and idling lets the listener
        // react.
        appBar.setExpanded(false, false);
        idle();
        assertFalse(fab.isShown());
        appBar.setExpanded(true, false);
        idle();
        assertTrue(fab.isShown());

        // The home item goes back, which finishes the details screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void shareSendsIngredientsThenDirections() {
        // Category 2, position 1 is Nonna's Sweet Pizza, recipe 6, whose texts contain
        // apostrophes.
        RecipeDetailsActivity details = openRecipe(2, 1);

        shadowOf(details).clickMenuItem(R.id.recipe_details_action_share);
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Ingredients come first, then a blank line and " Directions" with its leading space;
        // every item ends in a newline.
        assertEquals("Ingredients\nPizza dough\nNonna's hazelnut cream\nStrawberries\n"
                        + "\n Directions\nBake the dough without topping.\n"
                        + "Spread the hazelnut cream while warm.\nDon't skip the strawberries on top.\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void daoReadsCategoriesAndApostrophes() {
        // Calls the DAO directly without any screen; the application that Robolectric created for
        // the test has already opened the database.
        RecipeDao dao = RecipeDao.getInstance(RuntimeEnvironment.getApplication());

        List<String> desserts = new ArrayList<>();
        for (Recipe recipe : dao.getRecipesByCategory(3)) {
            desserts.add(recipe.getName());
        }
        assertEquals(List.of("Tiramisu", "Nonna's Sweet Pizza"), desserts);
        // An unknown category gives an empty list rather than null or an exception.
        assertTrue(dao.getRecipesByCategory(99).isEmpty());

        // Index 1 of recipe 6's ingredients and index 2 of its steps both contain an apostrophe,
        // so these reads check that the quotes come back intact.
        List<Ingredient> ingredients = dao.getIngredients(6);
        assertEquals("Nonna's hazelnut cream", ingredients.get(1).getName());
        assertEquals(6, ingredients.get(1).getRecipeId());
        assertEquals("Don't skip the strawberries on top.", dao.getPreparationSteps(6).get(2));
        assertEquals("Nonna's Sweet Pizza", dao.getRecipe(6).getName());
    }
}
