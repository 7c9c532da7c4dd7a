/*
 * Covers the shopping list. Each ingredient row on the details screen toggles that ingredient onto
 * the list. The main screen's third tab groups the chosen ingredients under their recipe, with
 * share, open and remove buttons. Removing a recipe's last ingredient drops its group, and an
 * empty list shows placeholder text. Tests that start from the cart seed the DAO with
 * addGroceryItem(ingredientId, recipeId).
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import tech.garlevan.italianoven.activities.MainActivity;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.data.RecipeDao;

public class GroceriesTest extends AppTestCase {

    /**
     * Opens the main screen and moves to index 2, the cart tab.
     */
    static MainActivity openCart() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        idle();
        return main;
    }

    /**
     * Reads the ingredient names in one recipe group's inner list.
     */
    static List<String> groceries(View recipeRow) {
        return BrowseTest.texts((RecyclerView) recipeRow.findViewById(R.id.groceries_recycler_row_recycleview),
                R.id.groceries_inner_recycler_row_textview);
    }

    @Test
    public void ingredientsGoOnTheListAndOffAgain() {
        // Category 0, position 0 is Spaghetti Carbonara, recipe 1.
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 0);
        RecyclerView ingredients = details.findViewById(R.id.ingredients_fragment_recyclerview);
        View first = row(ingredients, 0);
        ImageView button = first.findViewById(R.id.ingredients_recycler_row_button);
        assertEquals(R.drawable.ic_plus, FavouritesTest.iconOf(button));
        // Row 0 has the very light gray background and row 1 the white one.
        assertEquals(details.getResources().getColor(R.color.VeryLightGray), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(details.getResources().getColor(R.color.white), ((ColorDrawable) row(ingredients, 1).getBackground()).getColor());

        // The icon switches to minus right away, before any idling.
        button.performClick();
        assertEquals(R.drawable.ic_minus, FavouritesTest.iconOf(button));
        idle();
        // Adds the third ingredient as well, so Spaghetti and Guanciale, ids 1 and 3, end up on
        // the list.
        row(ingredients, 2).findViewById(R.id.ingredients_recycler_row_button).performClick();
        Intent intent = FavouritesTest.showAll(details, R.string.IngredientAdded);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Index 2 is the cart tab, chosen by the intent from "show all".
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        RecyclerView cart = main.findViewById(R.id.groceries_fragment_recyclerview);
        View recipe = row(cart, 0);
        assertEquals("Spaghetti Carbonara", ((TextView) recipe.findViewById(R.id.groceries_recycler_row_textview)).getText());
        assertEquals(List.of("Spaghetti", "Guanciale"), groceries(recipe));

        recipe.findViewById(R.id.groceries_recycler_row_sharebutton).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The recipe name and a colon, a blank line, then each grocery numbered from 1 on its own
        // line.
        assertEquals("Spaghetti Carbonara:\n\n1: Spaghetti\n2: Guanciale\n", share.getStringExtra(Intent.EXTRA_TEXT));
        idle();

        // Tapping the recipe name opens its details and carries the recipe as JSON in RID.
        recipe.findViewById(R.id.groceries_recycler_row_textview).performClick();
        Intent opened = startedOnce(main);
        assertEquals(RecipeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("RID").contains("\"name\":\"Spaghetti Carbonara\""));
        // Building the opened screen checks that it starts from that extra without failing.
        Robolectric.buildActivity(RecipeDetailsActivity.class, opened).setup();

        // The first details screen is still live, so its button now takes the ingredient off
        // again.
        button.performClick();
        assertEquals(R.drawable.ic_plus, FavouritesTest.iconOf(button));
        FavouritesTest.showAll(details, R.string.IngredientRemoved);
        // Only ingredient 3, Guanciale, stays saved for recipe 1.
        assertEquals(List.of(3), RecipeDao.getInstance(details).getGroceryItemIds(1));
    }

    @Test
    public void removingLastIngredientDropsRecipeAndShowsEmptyText() {
        RecipeDao dao = RecipeDao.getInstance(RuntimeEnvironment.getApplication());
        // Two Lasagne ingredients, ids 5 and 6, under recipe 2 make one group.
        dao.addGroceryItem(5, 2);
        dao.addGroceryItem(6, 2);
        MainActivity main = openCart();
        RecyclerView cart = main.findViewById(R.id.groceries_fragment_recyclerview);
        RecyclerView inner = row(cart, 0).findViewById(R.id.groceries_recycler_row_recycleview);

        row(inner, 0).findViewById(R.id.groceries_inner_recycler_row_button).performClick();
        idle();
        assertEquals(List.of("Beef ragu"), groceries(row(cart, 0)));
        // Row 0 again: after the first removal the remaining ingredient moved up.
        row(inner, 0).findViewById(R.id.groceries_inner_recycler_row_button).performClick();
        idle();
        assertEquals(0, cart.getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.groceries_fragment_textview).isShown());
        // With its last ingredient gone, recipe 2 leaves the stored list too.
        assertTrue(dao.getGroceryRecipeIds().isEmpty());
    }

    @Test
    public void removingOneRecipeListKeepsTheOther() {
        RecipeDao dao = RecipeDao.getInstance(RuntimeEnvironment.getApplication());
        // Seeds one ingredient under recipe 3 and one under recipe 5, Tiramisu, which gives two
        // groups.
        dao.addGroceryItem(9, 3);
        dao.addGroceryItem(16, 5);
        MainActivity main = openCart();
        RecyclerView cart = main.findViewById(R.id.groceries_fragment_recyclerview);

        // The group-level button removes the whole first group at once.
        row(cart, 0).findViewById(R.id.groceries_recycler_row_button).performClick();
        idle();
        assertEquals(1, cart.getAdapter().getItemCount());
        assertEquals(List.of("Savoiardi"), groceries(row(cart, 0)));
        assertFalse(main.findViewById(R.id.groceries_fragment_textview).isShown());
        assertEquals(List.of(5), dao.getGroceryRecipeIds());
    }

    @Test
    public void emptyListShowsEmptyText() {
        assertTrue(openCart().findViewById(R.id.groceries_fragment_textview).isShown());
    }
}
