package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity UploadingVideo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class UploadingVideoDao$Properties {
	
/**
 * Ordinals must equal the column positions in createTable, because queries built from these map
 * them onto cursor indexes.
 */
public final static Property uidProperty = new Property(0, String.class, "uid", false, "uid");
public final static Property widProperty = new Property(1, String.class, "wid", false, "wid");
public final static Property titleProperty = new Property(2, String.class, "title", false, "title");
public final static Property videoPathProperty = new Property(3, String.class, "videoPath", false, "videoPath");
public final static Property videoImgPathProperty = new Property(4, String.class, "videoImgPath", false, "videoImgPath");
public final static Property watchCountProperty = new Property(5, int.class, "watchCount", false, "watchCount");
public final static Property favCountProperty = new Property(6, int.class, "favCount", false, "favCount");
public final static Property sizeProperty = new Property(7, long.class, "size", false, "size");
public final static Property durationProperty = new Property(8, long.class, "duration", false, "duration");
/**
 * The only property flagged as primary key; it must stay aligned with readKey and getKey.
 */
public final static Property uploadTimeProperty = new Property(9, String.class, "uploadTime", true, "uploadTime");
public final static Property createTimeProperty = new Property(10, String.class, "createTime", false, "createTime");
public final static Property statusProperty = new Property(11, int.class, "status", false, "status");
public final static Property isLocalProperty = new Property(12, boolean.class, "isLocal", false, "isLocal");
public final static Property isHaveUploadedProperty = new Property(13, boolean.class, "isHaveUploaded", false, "isHaveUploaded");
} ;
