/*
 * Base for SQLite helpers that turns an empty database name into null, which SQLiteOpenHelper
 * treats as an in-memory database.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String databaseName, int objectSchemaVersion) {
        super(
                context, databaseName.equals("") ? null : databaseName,
                null,
                objectSchemaVersion);

    }
}
