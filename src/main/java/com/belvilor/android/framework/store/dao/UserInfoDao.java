/*
 * Stores UserInfo entities in the SQLite table "user" through BaseDao, with an auto-increment
 * integer id at ordinal 0 as the key. Column order is shared by the Properties ordinals 0 to 26,
 * the createTable column list, the 1-based bind positions in bindValues and the cursor positions
 * in both readEntity methods. bindValues writes null strings as "", so apart from an unset id no
 * column is left NULL by an insert through this class. loadCurrent and saveCurrent treat the table
 * as holding one current user: saveCurrent clears all rows before saving the given user, and
 * loadCurrent returns the first row loaded.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.UserInfo;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.StringUtils;

/**
 * 
 * DAO for table "user".
 */
public class UserInfoDao extends BaseDao<UserInfo, Long> {

    public static final String TABLENAME = "user";

	/**
	 * Properties of entity UserInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	*/
	public static class Properties {

		/**
		 * The key property is a boxed Long so an entity not yet inserted can carry a null id.
		 */
		public final static Property idProperty = new Property(0, Long.class, "id", true, "id");
		public final static Property sidProperty = new Property(1, String.class, "sid", false, "sid");
		public final static Property uidProperty = new Property(2, String.class, "uid", false, "uid");
		public final static Property profileProperty = new Property(3, String.class, "profile", false, "profile");
		public final static Property qqNumberProperty = new Property(4, long.class, "qqNumber", false, "qqNumber");
		public final static Property tokenProperty = new Property(5, String.class, "token", false, "token");
		public final static Property sourceProperty = new Property(6, String.class, "source", false, "source");
		public final static Property createTimeProperty = new Property(7, long.class, "createTime", false, "createTime");
		public final static Property myProfilesProperty = new Property(8, String.class, "myProfiles", false, "myProfiles");
		public final static Property firstAccessProperty = new Property(9, boolean.class, "firstAccess", false, "firstAccess");
		/**
		 * The snsId column is filled from and read into the entity field thirdPratyId, as
		 * bindValues and the in-place readEntity show.
		 */
		public final static Property snsIdProperty = new Property(10, String.class, "snsId", false, "snsId");
		public final static Property picAddressProperty = new Property(11, String.class, "picAddress", false, "picAddress");
		public final static Property nickNameProperty = new Property(12, String.class, "nickName", false, "nickName");
		public final static Property signatureProperty = new Property(13, String.class, "signature", false, "signature");
		public final static Property secretProperty = new Property(14, String.class, "secret", false, "secret");
		public final static Property accessTokenProperty = new Property(15, String.class, "accessToken", false, "accessToken");
		public final static Property expiresInProperty = new Property(16, long.class, "expiresIn", false, "expiresIn");
		/**
		 * Where the Java name has an underscore, the property name and column name are identical
		 * strings.
		 */
		public final static Property lastProfileProperty = new Property(17, String.class, "last_profile", false, "last_profile");
		public final static Property availableTimeProperty = new Property(18, long.class, "availableTime", false, "availableTime");
		public final static Property scopeProperty = new Property(19, int.class, "scope", false, "scope");
		/**
		 * Boolean flags like this one are stored as INTEGER 1 or 0.
		 */
		public final static Property pgcActProperty = new Property(20, boolean.class, "pgc_act", false, "pgc_act");
		public final static Property pgcModifyProperty = new Property(21, boolean.class, "pgc_modify", false, "pgc_modify");
		public final static Property pgcCidProperty = new Property(22, String.class, "pgc_cid", false, "pgc_cid");
		public final static Property pgcStatusProperty = new Property(23, int.class, "pgc_status", false, "pgc_status");
		public final static Property tlsSigProperty = new Property(24, String.class, "tlsSig", false, "tlsSig");
		public final static Property fansCountProperty = new Property(25, int.class, "fansCount", false, "fansCount");
		public final static Property focusCountProperty = new Property(26, int.class, "focusCount", false, "focusCount");

	}


	public UserInfoDao(DaoConfig config) {
		super(config);
	}
    
	/**
	 * Session-bound variant, passing the DaoSession to the superclass along with the config.
	 */
	public UserInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists set, creating a table that already exists is not an error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    	// AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite assign ids that grow with each
    	// insert, and the column order here defines the bind and cursor positions used below.
    	db.execSQL("CREATE TABLE " + constraint + "'user' (" + //
				"'id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'sid' TEXT," + // 1: sid
				"'uid' TEXT," + // 2: uid
				"'profile' TEXT," + // 3: profile
				"'qqNumber' INTEGER," + // 4: qqNumber
				"'token' TEXT," + // 5: token
				"'source' TEXT," + // 6: source
				"'createTime' INTEGER," + // 7: createTime
				"'myProfiles' TEXT," + // 8: myProfiles
				"'firstAccess' INTEGER," + // 9: firstAccess
				"'snsId' TEXT," + // 10: snsId
				"'picAddress' TEXT," + // 11: picAddress
				"'nickName' TEXT," + // 12: nickName
				"'signature' TEXT," + // 13: signature
				"'secret' TEXT," + // 14: secret
				"'accessToken' TEXT," + // 15: accessToken
				"'expiresIn' INTEGER," + // 16: expiresIn
				"'last_profile' TEXT," + // 17: last_profile
				"'availableTime' INTEGER," + // 18: availableTime
				"'scope' INTEGER," + // 19: scope
				"'pgc_act' INTEGER," + // 20: pgc_act
				"'pgc_modify' INTEGER," + // 21: pgc_modify
				"'pgc_cid' TEXT," + // 22: pgc_cid
				"'pgc_status' INTEGER," + // 23: pgc_status
				"'tlsSig' TEXT," + // 24: tlsSig
				"'fansCount' INTEGER," + // 25: fansCount
				"'focusCount' INTEGER);"); // 26: focusCount
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists set, dropping a missing table is not an error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'user'";
        db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
		// The statement is reused across entities, so bindings from the previous entity are
		// cleared before binding this one.
		stmt.clearBindings();
 
        // A null id is left unbound, so NULL is inserted and SQLite assigns the next id.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

		// Null strings are written as "" rather than NULL, so a later read returns "" either way.
		stmt.bindString(2, entity.sid == null ? "" : entity.sid);

		stmt.bindString(3, entity.uid == null ? "" : entity.uid);

		stmt.bindString(4, entity.profile == null ? "" : entity.profile);

		// Primitive numbers have no null state and are always bound as they are.
		stmt.bindLong(5, entity.qqNumber);

		stmt.bindString(6, entity.token == null ? "" : entity.token);

		stmt.bindString(7, entity.source == null ? "" : entity.source);

		stmt.bindLong(8, entity.createTime);

		stmt.bindString(9, entity.myProfiles == null ? "" : entity.myProfiles);

		// Booleans become 1 or 0.
		stmt.bindLong(10, entity.firstAccess ? 1L: 0L);

		// The value for the snsId column, position 11, comes from the field thirdPratyId.
		stmt.bindString(11, entity.thirdPratyId == null ? "" : entity.thirdPratyId);

		stmt.bindString(12, entity.picAddress == null ? "" : entity.picAddress);

		stmt.bindString(13, entity.nickName == null ? "" : entity.nickName);

		stmt.bindString(14, entity.signature == null ? "" : entity.signature);

		stmt.bindString(15, entity.secret == null ? "" : entity.secret);

		stmt.bindString(16, entity.accessToken == null ? "" : entity.accessToken);

		stmt.bindLong(17, entity.expiresIn);

		stmt.bindString(18, entity.last_profile == null ? "" : entity.last_profile);

		stmt.bindLong(19, entity.availableTime);

		stmt.bindLong(20, entity.scope);

		stmt.bindLong(21, entity.pgc_act ? 1L: 0L);

		stmt.bindLong(22, entity.pgc_modify ? 1L: 0L);

		stmt.bindString(23, entity.pgc_cid == null ? "" : entity.pgc_cid);

		stmt.bindLong(24, entity.pgc_status);

		stmt.bindString(25, entity.tlsSig == null ? "" : entity.tlsSig);

		stmt.bindLong(26, entity.fansCount);

		stmt.bindLong(27, entity.focusCount);
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Reads the id at offset + 0; a NULL id gives a null key rather than 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public UserInfo readEntity(Cursor cursor, int offset) {
		// Builds a new entity from one row, mapping NULL strings to "", NULL numbers to 0 and NULL
		// flags to false, while a NULL id stays null. A NULL pgc_status becomes 1 in this method.
		// A flag stored as 1 reads as getShort 1, then 1 != 0, so true.
		UserInfo entity = new UserInfo( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // sid
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // uid
				cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // profile
				cursor.isNull(offset + 4) ? 0L : cursor.getLong(offset + 4), // qqNumber
				cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // token
				cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6), // source
				cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7), // createTime
				cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // myProfiles
				cursor.isNull(offset + 9) ? false : cursor.getShort(offset + 9) != 0, // firstAccess
				cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10), // snsId
				cursor.isNull(offset + 11) ? "" : cursor.getString(offset + 11), // picAddress
				cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), // nickName
				cursor.isNull(offset + 13) ? "" : cursor.getString(offset + 13), // signature
				cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14), // secret
				cursor.isNull(offset + 15) ? "" : cursor.getString(offset + 15), // accessToken
				cursor.isNull(offset + 16) ? 0L : cursor.getLong(offset + 16), // expiresIn
				cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17), // last_profile
				cursor.isNull(offset + 18) ? 0L : cursor.getLong(offset + 18), // availableTime
				cursor.isNull(offset + 19) ? 0 : cursor.getInt(offset + 19), // scope
				cursor.isNull(offset + 20) ? false : cursor.getShort(offset + 20) != 0, // pgc_act
				cursor.isNull(offset + 21) ? false : cursor.getShort(offset + 21) != 0, // pgc_modify
				cursor.isNull(offset + 22) ? "" : cursor.getString(offset + 22), // pgc_cid
				cursor.isNull(offset + 23) ? 1 : cursor.getInt(offset + 23), // pgc_status
				cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24), // tlsSig
				cursor.isNull(offset + 25) ? 0 : cursor.getInt(offset + 25), // fansCount
				cursor.isNull(offset + 26) ? 0 : cursor.getInt(offset + 26) // focusCount
				);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, UserInfo entity, int offset) {
		// Overwrites every field of an existing entity in place; a NULL pgc_status becomes 0 in
		// this method.
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
		entity.sid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
		entity.uid = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
		entity.profile = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
		entity.qqNumber = cursor.isNull(offset + 4) ? 0L : cursor.getLong(offset + 4);
		entity.token = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
		entity.source = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
		entity.createTime = cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7);
		entity.myProfiles = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
		entity.firstAccess = cursor.isNull(offset + 9) ? false : cursor.getShort(offset + 9) != 0;
		entity.thirdPratyId = cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10);
		entity.picAddress = cursor.isNull(offset + 11) ? "" : cursor.getString(offset + 11);
		entity.nickName = cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12);
		entity.signature = cursor.isNull(offset + 13) ? "" : cursor.getString(offset + 13);
		entity.secret = cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14);
		entity.accessToken = cursor.isNull(offset + 15) ? "" : cursor.getString(offset + 15);
		entity.expiresIn = cursor.isNull(offset + 16) ? 0L : cursor.getLong(offset + 16);
		entity.last_profile = cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17);
		entity.availableTime = cursor.isNull(offset + 18) ? 0L : cursor.getLong(offset + 18);
		entity.scope = cursor.isNull(offset + 19) ? 0 : cursor.getInt(offset + 19);
		entity.pgc_act = cursor.isNull(offset + 20) ? false : cursor.getShort(offset + 20) != 0;
		entity.pgc_modify = cursor.isNull(offset + 21) ? false : cursor.getShort(offset + 21) != 0;
		entity.pgc_cid = cursor.isNull(offset + 22) ? "" : cursor.getString(offset + 22);
		entity.pgc_status = cursor.isNull(offset + 23) ? 0 : cursor.getInt(offset + 23);
		entity.tlsSig = cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24);
		entity.fansCount = cursor.isNull(offset + 25) ? 0 : cursor.getInt(offset + 25);
		entity.focusCount = cursor.isNull(offset + 26) ? 0 : cursor.getInt(offset + 26);
	}

	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
		// Copies the new row id into the entity so it carries its key after insert; for an INTEGER
		// PRIMARY KEY column the row id is the id, e.g. the first insert into an empty table gives
		// rowId 1 and id 1.
		entity.id = rowId;
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(UserInfo entity) {
		// Returns null for a null entity instead of throwing.
		return entity != null ? entity.id : null;
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		// Returning true lets the superclass update stored rows from changed entities.
		return true;
	}

	/**
	 * Loads every row and returns the first, or null when ListUtils.isEmpty reports the list
	 * empty; saveCurrent keeps the table to one row, so the first is the saved user.
	 */
	public UserInfo loadCurrent() {
		List<UserInfo> list = loadAll();
		return ListUtils.isEmpty(list) ? null : list.get(0);
	}

	/** Replaces the stored user with the given one, unless it has no profile. */
	public void saveCurrent(UserInfo user) {
		// A null user or one whose profile StringUtils.isEmpty reports empty is ignored and the
		// stored user stays as it was.
		if (user == null || StringUtils.isEmpty(user.profile)) {
			return;
		}

		// Rows are deleted before the save, so the table ends with only the new user; saving first
		// and then deleting would remove the new row too.
		deleteAll();
		save(user);
	}
}
