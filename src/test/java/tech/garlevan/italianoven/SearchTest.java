/*
 * Robolectric tests of the search screen. Each reaches it from a recipe's details through the
 * search menu item, types into the query field and reads back the recipe names its list shows,
 * then picks a row and checks the details screen it starts. openSearch and results are
 * package-static helpers that the tests share. The tests depend on the bundled recipes (Pizza
 * Margherita, Nonna's Sweet Pizza, Lasagne, Tiramisu). They also depend on the list of recent
 * picks that the app keeps as JSON in default shared preferences under "REC", which a fresh search
 * screen shows.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.activities.SearchActivity;
import tech.garlevan.italianoven.data.LineDividerDecoration;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.model.Recipe;
import tech.garlevan.italianoven.widgets.EditTextPlus;

public class SearchTest extends AppTestCase {

    /**
     * Clicks the search action on a details screen and builds the SearchActivity from the one
     * intent that click started, so search gets whatever extras details put in it. It idles before
     * returning, so callers read the list after setup.
     */
    static SearchActivity openSearch(RecipeDetailsActivity details) {
        shadowOf(details).clickMenuItem(R.id.recipe_details_action_search);
        Intent intent = startedOnce(details);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle();
        return search;
    }

    /**
     * Gives the names shown in the search list, in row order, through BrowseTest.texts.
     */
    static List<String> results(SearchActivity search) {
        return BrowseTest.texts((RecyclerView) search.findViewById(R.id.rc_search_query), R.id.tv_search_query_rcitem);
    }

    @Test
    public void typedTextFindsRecipesAndPickIsKept() {
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 0);
        SearchActivity search = openSearch(details);
        EditText field = search.findViewById(R.id.et_search_query);
        // The query field is the font-loading EditText subclass, and the list has a divider
        // decoration at index 0.
        assertTrue(field instanceof EditTextPlus);
        assertEquals("", field.getText().toString());
        assertTrue(((RecyclerView) search.findViewById(R.id.rc_search_query)).getItemDecorationAt(0)
                instanceof LineDividerDecoration);
        // Nothing typed and nothing picked yet gives an empty list.
        assertEquals(List.of(), results(search));

        // Matching ignores case: lower-case "pizza" finds both names that contain "Pizza", in this
        // order.
        field.setText("pizza");
        assertEquals(List.of("Pizza Margherita", "Nonna's Sweet Pizza"), results(search));
        // The space is part of the query: "pizza m" drops Nonna's Sweet Pizza, whose name has no
        // "pizza m" in it.
        field.setText("pizza m");
        assertEquals(List.of("Pizza Margherita"), results(search));

        // Picking the first row starts RecipeDetailsActivity with the whole recipe as JSON in the
        // "RID" extra.
        row((RecyclerView) search.findViewById(R.id.rc_search_query), 0).performClick();
        Intent opened = startedOnce(search);
        assertEquals(RecipeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("RID").contains("\"name\":\"Pizza Margherita\""));

        // After the picked recipe's details open, a new search screen lists that pick.
        details = Robolectric.buildActivity(RecipeDetailsActivity.class, opened).setup().get();
        idle();
        search = openSearch(details);
        assertEquals(List.of("Pizza Margherita"), results(search));

        // Cancel empties the field, and back finishes the search screen.
        search.findViewById(R.id.ib_cancel_search_query).performClick();
        idle();
        assertEquals("", ((EditText) search.findViewById(R.id.et_search_query)).getText().toString());
        search.findViewById(R.id.ib_back_search_query).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchMatchesInsideNamesOnly() {
        // Calls the DAO directly, with no screen. "gne" occurs only inside Lasagne, and "risotto"
        // matches nothing in the bundled data.
        RecipeDao dao = RecipeDao.getInstance(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<>();
        for (Recipe recipe : dao.searchRecipes("gne")) {
            names.add(recipe.getName());
        }
        assertEquals(List.of("Lasagne"), names);
        assertTrue(dao.searchRecipes("risotto").isEmpty());
    }

    @Test
    public void recentListTakesARecipeOnce() {
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 0);
        SearchActivity search = openSearch(details);
        // Picks the same recipe twice, each time building details from the intent the pick
        // started.
        for (int pick = 0; pick < 2; pick++) {
            ((EditText) search.findViewById(R.id.et_search_query)).setText("tiramisu");
            row((RecyclerView) search.findViewById(R.id.rc_search_query), 0).performClick();
            Robolectric.buildActivity(RecipeDetailsActivity.class, startedOnce(search)).setup();
        }
        String recent = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("REC", null);
        // With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
        // number of times the name occurs. Text ending in one Tiramisu entry splits into 2 pieces,
        // which gives 1. Two picks must still store the recipe once.
        assertEquals(1, recent.split("\"name\":\"Tiramisu\"", -1).length - 1);
    }
}
