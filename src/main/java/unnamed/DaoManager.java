package unnamed;

import com.belvilor.android.framework.Application;

/**
 * Looks up a DAO of the application's current database session.
 */
public class DaoManager {

    public static <D> D getDao(Class<D> daoClass) {
        // Returns null when the session has no DAO of this class.
        return Application.getInstance().getDaoSession(null).getDaoOf(daoClass);
    }
}
