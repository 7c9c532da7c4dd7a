/*
 * Singleton access layer over the recipe database: getInstance builds the helper and copies the
 * bundled database on first use, and open() must run before any query, since every method uses the
 * database field it sets. Readers turn cursor rows into Recipe, Ingredient and Category objects or
 * id lists, replacing ^ with an apostrophe in most text they read. Writers add and remove rows in
 * GroceryList and MyRecipes. Most readers catch exceptions and return null, so callers must tell
 * null apart from an empty list.
 */
package tech.garlevan.italianoven.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tech.garlevan.italianoven.model.Category;
import tech.garlevan.italianoven.model.Ingredient;
import tech.garlevan.italianoven.model.Recipe;

public class RecipeDao {

    /**
     * Null until open() runs; every query method dereferences it.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;
    /**
     * Held statically, so the first caller's Context stays referenced by the helper for as long as
     * the instance lives.
     */
    private static RecipeDao instance;

    private RecipeDao(Context context) {
        helper = new DatabaseHelper(context);
        try {
            helper.createDatabaseIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static RecipeDao getInstance(Context context) {
        if (instance == null) {
            instance = new RecipeDao(context);
        }
        return instance;
    }

    public void open() {
        database = helper.openDatabase();
    }

    public List<Recipe> getRecipesByCategory(int cId) {
        List<Recipe> list = new ArrayList<>();

        try {
            // Selects recipes linked to the category through the recipe_category join table; the
            // category id is concatenated into the SQL text.
            String query = "SELECT * FROM Recipe WHERE rid IN (SELECT rid FROM recipe_category WHERE cid= " + cId + ")";
            Cursor cursor = database.rawQuery(query, null);
            Recipe data;

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // runs zero times and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Columns 0, 1 and 2 are read by position, so the Recipe table's column order
                // matters, while img and favcount are found by name. Here both column 1 and column
                // 2 get ^ replaced, unlike in searchRecipes and getRecipe.
                data = new Recipe(cursor.getInt(0), cursor.getString(1).replace("^", "'"),
                        cursor.getString(2).replace("^", "'"), cursor.getString(cursor.getColumnIndex("img")),
                        cursor.getInt(cursor.getColumnIndex("favcount")));
                list.add(data);
                cursor.moveToNext();

            }
            cursor.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean addGroceryItem(int iid, int rid) {
        try {
            // Returns false only when execSQL throws SQLException; a repeated pair is inserted
            // again unless the table's schema forbids it.
            String query = "INSERT INTO GroceryList ('iid', 'rid') VALUES (" + iid + "," + rid + ")";
            database.execSQL(query);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addMyRecipe(int rId) {
        // Nothing checks for an existing row and nothing catches here, so a second call stores a
        // second row unless the schema rejects it, and a failing insert throws to the caller.
        database.execSQL("INSERT INTO MyRecipes ('rid') values (" + rId + ")");
    }


    public List<Integer> getGroceryItemIds(int rId) {
        try {
            List<Integer> ingredientsIds = new ArrayList<>();

            // Ids of this recipe's ingredients now in the grocery list, in cursor order.
            String query = "SELECT iid FROM GroceryList WHERE rid=" + rId;
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ingredientsIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();

            return ingredientsIds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Recipe> searchRecipes(String query) {

        try {
            // The term is a bound argument wrapped in % wildcards, so "sauce" matches any name
            // containing it and an empty term matches every recipe. Any % or _ in the term also
            // acts as a wildcard, and SQLite's LIKE ignores case for ASCII letters.
            String sql = "SELECT * FROM RECIPE WHERE rname LIKE ? ";
            Cursor cursor = database.rawQuery(sql, new String[]{"%" + query + "%"});

            Recipe data;
            List<Recipe> list = new ArrayList<>();

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data = new Recipe(cursor.getInt(0), cursor.getString(1).replace("^", "'"),
                        cursor.getString(2), cursor.getString(cursor.getColumnIndex("img")), cursor.getInt(cursor.getColumnIndex("favcount")));
                list.add(data);
                cursor.moveToNext();
            }

            cursor.close();
            return list;

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Ingredient> getIngredients(int rId) {
        try {
            List<Ingredient> ingredients = new ArrayList<>();
            // Columns 0 and 1 become the first two Ingredient arguments by position, and the name
            // comes from the iname column.
            String query = "SELECT * FROM INGREDIENTS WHERE rid=" + rId;
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ingredients.add(new Ingredient(cursor.getInt(0), cursor.getInt(1),
                        cursor.getString(cursor.getColumnIndex("iname")).replace("^", "'")));
                cursor.moveToNext();
            }
            cursor.close();
            return ingredients;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<String> getPreparationSteps(int rId) {
        try {
            List<String> steps = new ArrayList<>();
            // Steps come back in the order SQLite returns the rows, since the query has no ORDER
            // BY.
            String query = "SELECT * FROM PREPARATION WHERE rid=" + rId;
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                steps.add(cursor.getString(cursor.getColumnIndex("step")).replace("^", "'"));
                cursor.moveToNext();
            }
            cursor.close();
            return steps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Recipe getRecipe(int rId) {
        try {
            String query = "SELECT * FROM Recipe WHERE rid =" + rId;
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            Recipe data = null;
            Log.e("cursor", cursor.getColumnCount() + " " + cursor.getCount());

            // A missing id yields null rather than an exception; when several rows match, only the
            // first is used.
            if (cursor.getCount() > 0) {
                data = new Recipe(cursor.getInt(0), cursor.getString(1).replace("^", "'"),
                        cursor.getString(2), cursor.getString(cursor.getColumnIndex("img")),
                        cursor.getInt(cursor.getColumnIndex("favcount")));
                cursor.close();
                return data;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(rId);
        }
        return null;
    }

    public List<Category> getCategories() {
        try {

            String queryCategories = "SELECT * FROM Category;";
            List<Category> categories = new ArrayList<>();
            Cursor cursor = database.rawQuery(queryCategories, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Category id from column 0, name from column 1 with ^ replaced, image from the
                // cimg column.
                categories.add(new Category(cursor.getInt(0), cursor.getString(1).replace("^", "'"), cursor.getString(cursor.getColumnIndex("cimg"))));
                cursor.moveToNext();
            }
            cursor.close();

            return categories;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Integer> getGroceryRecipeIds() {
        Cursor cursor = null;
        try {
            // DISTINCT lists each recipe id once, however many of its ingredients are in the list.
            String queryIngredients =  "SELECT DISTINCT(rid) FROM GroceryList";
            cursor = database.rawQuery(queryIngredients, null);
            List<Integer> data = new ArrayList<>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            // Closes the cursor on both the return path and the exception path.
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public boolean isMyRecipe(int rId) {
        boolean exists = false;
        // Unlike most readers this has no try block, so a failing query throws to the caller.
        Cursor cursor = database.rawQuery("SELECT mid FROM MyRecipes where rid=" + rId, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            exists = true;
        }
        cursor.close();
        return exists;
    }

    public boolean isInGroceryList(int iId) {
        Cursor cursor = null;
        // A failed query is reported as present
        boolean exists = true;
        try {
            String query = "SELECT * FROM GroceryList where iid=" + iId;
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            // Matches on ingredient id alone, so the ingredient counts as present when it is
            // listed under any recipe.
            exists = cursor.getCount() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return exists;
    }

    public List<Integer> getMyRecipeIds() {
        try {
            List<Integer> recipeIds = new ArrayList<>();
            String queryMyRecipes = "SELECT rid FROM MyRecipes";
            Cursor cursor = database.rawQuery(queryMyRecipes, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                recipeIds.add(cursor.getInt(cursor.getColumnIndex("rid")));
                cursor.moveToNext();
            }

            cursor.close();
            return recipeIds;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void removeMyRecipe(int rId) {
        database.execSQL("DELETE FROM MyRecipes WHERE rid =" + rId);
    }


    public void removeGroceryRecipe(int rId) {
        // Clears every grocery row of one recipe; removeGroceryIngredient instead clears one
        // ingredient across all recipes.
        database.execSQL("DELETE FROM GroceryList where rid=" + rId);
    }

    public void removeGroceryIngredient(int iId) {
        database.execSQL("DELETE FROM GroceryList where iid=" + iId);
    }

    public String getIngredientName(int iId) {
        Cursor cursor = null;
        try {
            String ingredientQuery = "SELECT iname FROM Ingredients WHERE iid=" + iId;
            cursor = database.rawQuery(ingredientQuery, null);
            cursor.moveToFirst();
            // An unknown id leaves the cursor without a row, so getString throws, the catch runs
            // and the method returns null.
            String ingredientName = cursor.getString(0).replace("^", "'");

            return ingredientName;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }


    /**
     * Runs the same DELETE as removeGroceryIngredient but reports a result: true means only that
     * no SQLException was thrown, even when no row matched.
     */
    public boolean deleteGroceryItem(int iId) {
        try {
            String sql = "DELETE FROM GroceryList WHERE iid = " + iId ;
            database.execSQL(sql);
            return true;
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        return false;
    }
}
