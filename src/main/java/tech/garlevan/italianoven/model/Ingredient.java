/*
 * Read-only value for one ingredient. It is set once by the constructor and read through getters.
 */
package tech.garlevan.italianoven.model;

/**
 * One row of the Ingredients table, filed under the id of the recipe it belongs to.
 */
public class Ingredient {

    private int id;
    /**
     * Id of the owning recipe, not of this ingredient; the DAO test expects getIngredients(6) to
     * return items whose recipeId is 6.
     */
    private int recipeId;
    private String name;

    public Ingredient(int id, int recipeId, String name) {
        this.id = id;
        this.recipeId = recipeId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public String getName() {
        return name;
    }
}
