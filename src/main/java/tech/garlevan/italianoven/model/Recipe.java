/*
 * Read-only value for one recipe. Gson writes the fields under their Java names, so the JSON in
 * the RID extra has keys such as "name", which the tests match against.
 */
package tech.garlevan.italianoven.model;

/**
 * One row of the Recipe table. Gson carries it whole between screens, in the "RID" extra and in
 * the recent-search list stored under "REC".
 */
public class Recipe {

    private int id;
    private String name;
    /**
     * Kept as the table's text, such as "1h30min" for Lasagne; the details screen shows it as "  1
     * h 30 min".
     */
    private String time;
    private String imageUrl;
    private int favCount;

    public Recipe(int id, String name, String time, String imageUrl, int favCount) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.imageUrl = imageUrl;
        this.favCount = favCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
