package weldevan.tamilrecipes;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens the recipe database shipped in assets/databases, copying it into the app's databases
 * folder on first use.
 */
public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, Database.DATABASE_NAME, null, DATABASE_VERSION);
    }
}
