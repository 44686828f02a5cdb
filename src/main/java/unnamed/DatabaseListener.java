package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Told by DatabaseOpenHelper when the database has been created or upgraded.
 */
public interface DatabaseListener {

    /**
     * Runs after every table has been created.
     */
    void onCreate(SQLiteDatabase db);

    /**
     * Runs after the missing tables have been created.
     */
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
