/*
 * Plain holder for one recipe's four text values, each set and read through its own getter and
 * setter. Nothing is checked or converted, so any value stays null until it is set, and the
 * picture number is kept as text.
 */
package weldevan.tamilrecipes;

/**
 * One recipe of a category's grid: its name, picture number, ingredients and directions.
 */
public class Message {
    private String recipe_name;
    private String recipe_image;
    private String ingredients;
    private String directions;

    public String getRecipe_name() {
        return this.recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getRecipe_image() {
        return this.recipe_image;
    }

    public void setRecipe_image(String recipe_image) {
        this.recipe_image = recipe_image;
    }

    public String getIngredients() {
        return this.ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getDirections() {
        return this.directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }
}
