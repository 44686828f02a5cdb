package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Query properties for s_video. The first argument is the column index and must match the position
 * in ScanVideoDao.createTable and in its read and bind methods. The last argument is the column
 * name used in generated SQL.
 */
public class ScanVideoDao$Properties {
	
	/**
	 * Marked as the primary key, matching wid TEXT PRIMARY KEY in the schema.
	 */
	public final static Property wid = new Property(0, String.class, "wid", true, "wid");
	
	public final static Property title = new Property(1, String.class, "title", false, "title");
	
	public final static Property url = new Property(2, String.class, "url", false, "url");
	
	public final static Property flashUrl = new Property(3, String.class, "flashUrl", false, "flashUrl");
	
	public final static Property imgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");
	
	public final static Property bigImgUrl = new Property(5, String.class, "bigImgUrl", false, "bigImgUrl");
	
	public final static Property watchCount = new Property(6, Integer.class, "watchCount", false, "watchCount");
	
	public final static Property createTime = new Property(7, String.class, "createTime", false, "createTime");
	
	public final static Property uploadTime = new Property(8, String.class, "uploadTime", false, "uploadTime");
	
	public final static Property favCount = new Property(9, Integer.class, "favCount", false, "favCount");
	
	public final static Property fileSize = new Property(10, Long.class, "fileSize", false, "fileSize");
	
	public final static Property duration = new Property(11, Long.class, "duration", false, "duration");
	
	public final static Property tags = new Property(12, String.class, "tags", false, "tags");
	
	public final static Property imdbScore = new Property(13, Float.class, "imdbScore", false, "imdbScore");
	
	public final static Property sourceType = new Property(14, Integer.class, "sourceType", false, "sourceType");
	
	/**
	 * Stored as INTEGER; listVideosPage and listRecentVideos sort on it newest first.
	 */
	public final static Property updateTime = new Property(15, Long.class, "updateTime", false, "updateTime");
	
	public final static Property preview = new Property(16, String.class, "preview", false, "preview");
	
	/**
	 * The Java name is downloadUrl but the column is download_url, so queries must use this
	 * constant rather than a name built from the entity field.
	 */
	public final static Property downloadUrl = new Property(17, String.class, "download_url", false, "download_url");
	
	public final static Property videoSize = new Property(18, String.class, "videoSize", false, "videoSize");
	
	public final static Property ctag = new Property(19, String.class, "ctag", false, "ctag");
	
	public final static Property predl = new Property(20, Boolean.class, "predl", false, "predl");
	
	public final static Property loop = new Property(21, Boolean.class, "loop", false, "loop");
	
	public final static Property slow = new Property(22, Boolean.class, "slow", false, "slow");
	
	public final static Property hotness = new Property(23, Float.class, "hotness", false, "hotness");
	
	public final static Property playlist = new Property(24, String.class, "playlist", false, "playlist");
	
	public final static Property cid = new Property(25, String.class, "cid", false, "cid");
	
	public final static Property playUrls = new Property(26, String.class, "playUrls", false, "playUrls");
	
	public final static Property downloadUrlStr = new Property(27, String.class, "downloadUrlStr", false, "downloadUrlStr");
	
	public final static Property saved = new Property(28, boolean.class, "saved", false, "saved");
	
	public final static Property albumId = new Property(29, String.class, "albumId", false, "albumId");
	
	public final static Property commentCount = new Property(30, int.class, "commentCount", false, "commentCount");
}
