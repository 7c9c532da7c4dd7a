/*
 * Read-only value: the constructor sets all three fields once, and they are exposed only through
 * getters, with no setters or checks.
 */
package tech.garlevan.italianoven.model;

/**
 * One row of the Category table.
 */
public class Category {

    private int id;
    private String name;
    /**
     * Stored as given; whatever loads the category image reads it from here.
     */
    private String imageUrl;

    public Category(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
