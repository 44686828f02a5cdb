package unnamed;

/**
 * Called when an updated install has no stored database name, before the name is stored. It must
 * not open the database: DatabaseOpenHelper creates the missing tables when the database opens.
 */
public class DbUpgrader {

    /**
     * Only logs: nothing here may open the database before its name is stored.
     */
    public static void upgrade() {
        Logger.log("-----> app upgraded: missing tables are created when the database opens");
    }
}
