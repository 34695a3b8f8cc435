/*
 * Gives read-only access to the recipe database: the constructor makes a DatabaseOpenHelper, open
 * fetches a readable database, the two queries return cursors over the recipe table, and close
 * releases the helper. open must be called before any query.
 */
package weldevan.tamilrecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessagesAdapter {
    public static final String MYDATABASE_NAME = "recipes";
    public static final int MYDATABASE_VERSION = 1;
    public static final String category_name = "category";
    public static final String directions = "strot";
    public static final String ingredients = "samgri";
    public static final String recipe_id = "rowid";
    public static final String recipe_image = "image_id";
    public static final String recipe_name = "name";
    private Context context;
    private DatabaseOpenHelper mDbHelper;
    private SQLiteDatabase sqLiteDatabase;

    public Cursor Catitem() {
        // Returns every recipe row; the caller owns the cursor and must close it.
        return this.sqLiteDatabase.rawQuery("select * from recipe", null);
    }

    public Cursor Catitemlist(String cat_id) {
        // cat_id is bound as a parameter rather than spliced into the SQL text, and only rows with
        // that cat_id are returned.
        return this.sqLiteDatabase.rawQuery("select * from recipe where cat_id = ?", new String[]{cat_id});
    }

    public class SQLiteHelper extends SQLiteOpenHelper {
        public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Turns on foreign-key enforcement when this helper creates a new database.
            db.execSQL("PRAGMA foreign_keys=ON;");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public MessagesAdapter(Context context) {
        this.mDbHelper = new DatabaseOpenHelper(context);
    }

    public MessagesAdapter open() throws SQLException {
        try {
            // On failure the stack trace is printed and sqLiteDatabase stays null, so later
            // queries throw NullPointerException.
            this.sqLiteDatabase = this.mDbHelper.getReadableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void close() {
        this.mDbHelper.close();
    }
}
