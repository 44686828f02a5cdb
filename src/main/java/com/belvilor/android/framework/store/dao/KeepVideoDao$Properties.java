package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Column metadata for the keep-video table. Each ordinal, 0 to 36, is the column's position in a
 * row. Keep this order the same as the table's column order and the cursor offsets used when
 * reading rows.
 */
public class  KeepVideoDao$Properties{

		/**
		 * wid is the only property flagged as primary key, so it is the entity key that greenDAO
		 * uses for loads, updates and deletes.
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
		public final static Property updateTime = new Property(15, Long.class, "updateTime", false, "updateTime");
		public final static Property preview = new Property(16, String.class, "preview", false, "preview");
		/**
		 * The Java field is downloadUrl, but the property name and the column are both
		 * download_url. Queries built from this property therefore run against the download_url
		 * column.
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
		public final static Property downloadStatus = new Property(27, Integer.class, "downloadStatus", false, "downloadStatus");
		public final static Property tryCount = new Property(28, Integer.class, "tryCount", false, "tryCount");
		public final static Property scaned = new Property(29, Integer.class, "scaned", false, "scaned");
		public final static Property keepDownload = new Property(30, Integer.class, "keepDownload", false, "keepDownload");
		public final static Property favtime = new Property(31, Long.class, "favtime", false, "favtime");
		public final static Property seqEvent = new Property(32, Long.class, "seqEvent", false, "seqEvent");
		public final static Property downloadUrlStr = new Property(33, String.class, "downloadUrlStr", false, "downloadUrlStr");
		/**
		 * saved and commentCount use the primitive types boolean and int, unlike the boxed types
		 * above. Keep that in mind when comparing or binding their values.
		 */
		public final static Property saved = new Property(34, boolean.class, "saved", false, "saved");
		public final static Property albumId = new Property(35, String.class, "albumId", false, "albumId");
		public final static Property commentCount = new Property(36, int.class, "commentCount", false, "commentCount");
	};
