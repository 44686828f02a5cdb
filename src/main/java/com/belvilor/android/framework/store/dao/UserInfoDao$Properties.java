package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity UserInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class UserInfoDao$Properties {
	
	/**
	 * Ordinals follow the createTable column order. idProperty is the sole primary key, matching
	 * readKey and getKey.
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
	 * The property and column are named snsId, while the entity field is thirdPratyId. Queries
	 * must use this column name.
	 */
	public final static Property snsIdProperty = new Property(10, String.class, "snsId", false, "snsId");
	public final static Property picAddressProperty = new Property(11, String.class, "picAddress", false, "picAddress");
	public final static Property nickNameProperty = new Property(12, String.class, "nickName", false, "nickName");
	public final static Property signatureProperty = new Property(13, String.class, "signature", false, "signature");
	public final static Property secretProperty = new Property(14, String.class, "secret", false, "secret");
	public final static Property accessTokenProperty = new Property(15, String.class, "accessToken", false, "accessToken");
	public final static Property expiresInProperty = new Property(16, long.class, "expiresIn", false, "expiresIn");
	/**
	 * The Java name is lastProfileProperty, but the column keeps its underscore; the fourth and
	 * fifth arguments must match the column name in createTable.
	 */
	public final static Property lastProfileProperty = new Property(17, String.class, "last_profile", false, "last_profile");
	public final static Property availableTimeProperty = new Property(18, long.class, "availableTime", false, "availableTime");
	public final static Property scopeProperty = new Property(19, int.class, "scope", false, "scope");
	/**
	 * The pgc_ columns keep underscores in both property and column names, and only the Java
	 * constant is camel-cased.
	 */
	public final static Property pgcActProperty = new Property(20, boolean.class, "pgc_act", false, "pgc_act");
	public final static Property pgcModifyProperty = new Property(21, boolean.class, "pgc_modify", false, "pgc_modify");
	public final static Property pgcCidProperty = new Property(22, String.class, "pgc_cid", false, "pgc_cid");
	/**
	 * Declared as int; a NULL value read through readEntity becomes 1 or 0 depending on which
	 * overload is used.
	 */
	public final static Property pgcStatusProperty = new Property(23, int.class, "pgc_status", false, "pgc_status");
	public final static Property tlsSigProperty = new Property(24, String.class, "tlsSig", false, "tlsSig");
	public final static Property fansCountProperty = new Property(25, int.class, "fansCount", false, "fansCount");
	public final static Property focusCountProperty = new Property(26, int.class, "focusCount", false, "focusCount");

};
