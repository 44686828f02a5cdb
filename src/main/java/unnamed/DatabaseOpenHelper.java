package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app database. Every table is created when the database is new, and the missing ones
 * when the version (the app's versionCode) changes; then the listener, if any, is told.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private DatabaseListener listener;

    public DatabaseOpenHelper(Context context, String name, int version) {
        // The null factory selects the default cursor factory. A version lower than the file's
        // makes the default onDowngrade throw.
        super(context, name, null, version);
    }

    public void setListener(DatabaseListener listener) {
        // Set it before the database is first opened, because onCreate or onUpgrade runs during
        // that open.
        this.listener = listener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database has no tables, so no CREATE can clash.
        DaoMaster.createAllTables(db, false);
        if (listener != null) {
            listener.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing tables keep their rows and columns; only absent tables are created.
        DaoMaster.createAllTables(db, true);
        if (listener != null) {
            listener.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
