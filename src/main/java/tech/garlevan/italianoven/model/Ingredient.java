package tech.garlevan.italianoven.model;

/**
 * One row of the Ingredients table. The position is the row's second column, the id of the recipe
 * the ingredient belongs to, and is what a grocery entry is filed under.
 */
public class Ingredient {

    private int id;
    private int position;
    private String name;

    public Ingredient(int id, int position, String name) {
        this.id = id;
        this.position = position;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
