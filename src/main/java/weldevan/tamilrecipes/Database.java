/*
 * Names the SQLite database file as a shared public constant.
 */
package weldevan.tamilrecipes;

public class Database {
    public static final String DATABASE_NAME = "recipedb.sqlite";
}
