package unnamed;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Base of the app's DAOs: greenDAO's AbstractDao plus the save and load helpers that the DAOs
 * override and their callers use.
 */
public abstract class BaseDao<T, K> extends AbstractDao<T, K> {

    public BaseDao(DaoConfig config) {
        super(config);
    }

    public BaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Inserts the entity, or replaces the row with the same key. */
    public void save(T entity) {
        // An entity whose key is already stored overwrites that row.
        insertOrReplace(entity);
    }

    public void insertRaw(T entity) {
        insertOrReplace(entity);
    }

    /** Saves every entity, in one transaction when inTx is true. */
    public void saveAll(List<T> entities, boolean inTx) {
        if (inTx) {
            // Runs in one transaction: either every row is saved or none is.
            insertOrReplaceInTx(entities);
        } else {
            // Each save commits on its own, so a failure mid-list keeps the rows saved before it.
            for (T entity : entities) {
                // This calls save, so a DAO's override of save applies here. The inTx path does
                // not use it.
                save(entity);
            }
        }
    }

    /** All rows; DAOs with a natural order override it. */
    public List<T> loadAllSorted() {
        // Row order is whatever loadAll gives.
        return loadAll();
    }
}
