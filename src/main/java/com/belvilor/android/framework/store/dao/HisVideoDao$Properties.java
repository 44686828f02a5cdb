package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity HisVideo.
 * Can be used for QueryBuilder and for referencing column names.
 */
public class HisVideoDao$Properties {
    /**
     * Arguments are ordinal, Java type, field name, primary-key flag and column name. Ordinals
     * must equal the column positions in createTable, and Wid is the only primary key.
     */
    public final static Property Wid = new Property(0, String.class, "wid", true, "wid");
    public final static Property Title = new Property(1, String.class, "title", false, "title");
    public final static Property Url = new Property(2, String.class, "url", false, "url");
    public final static Property FlashUrl = new Property(3, String.class, "flashUrl", false, "flashUrl");
    public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");
    public final static Property BigImgUrl = new Property(5, String.class, "bigImgUrl", false, "bigImgUrl");
    public final static Property WatchCount = new Property(6, Integer.class, "watchCount", false, "watchCount");
    public final static Property CreateTime = new Property(7, String.class, "createTime", false, "createTime");
    public final static Property UploadTime = new Property(8, String.class, "uploadTime", false, "uploadTime");
    public final static Property FavCount = new Property(9, Integer.class, "favCount", false, "favCount");
    public final static Property FileSize = new Property(10, Long.class, "fileSize", false, "fileSize");
    public final static Property Duration = new Property(11, Long.class, "duration", false, "duration");
    public final static Property Tags = new Property(12, String.class, "tags", false, "tags");
    public final static Property ImdbScore = new Property(13, Float.class, "imdbScore", false, "imdbScore");
    public final static Property SourceType = new Property(14, Integer.class, "sourceType", false, "sourceType");
    /**
     * UpdateTime drives every ordering in the DAO and the trimming in trimToMax. Changing its
     * column changes which rows are kept.
     */
    public final static Property UpdateTime = new Property(15, Long.class, "updateTime", false, "updateTime");
    public final static Property Preview = new Property(16, String.class, "preview", false, "preview");
    public final static Property Download_url = new Property(17, String.class, "download_url", false, "download_url");
    public final static Property VideoSize = new Property(18, String.class, "videoSize", false, "videoSize");
    public final static Property Ctag = new Property(19, String.class, "ctag", false, "ctag");
    public final static Property Predl = new Property(20, Boolean.class, "predl", false, "predl");
    public final static Property Loop = new Property(21, Boolean.class, "loop", false, "loop");
    public final static Property Slow = new Property(22, Boolean.class, "slow", false, "slow");
    public final static Property Hotness = new Property(23, Float.class, "hotness", false, "hotness");
    public final static Property Playlist = new Property(24, String.class, "playlist", false, "playlist");
    public final static Property Cid = new Property(25, String.class, "cid", false, "cid");
    public final static Property PlayUrls = new Property(26, String.class, "playUrls", false, "playUrls");
    /**
     * loadLocal queries this column for the value 1.
     */
    public final static Property LocalWatch = new Property(27, Integer.class, "localWatch", false, "localWatch");
    public final static Property Msec = new Property(28, Long.class, "msec", false, "msec");
    public final static Property MaxWatchDuration = new Property(29, Long.class, "maxWatchDuration", false, "maxWatchDuration");
    public final static Property Favtime = new Property(30, Long.class, "favtime", false, "favtime");
    public final static Property DownloadUrlStr = new Property(31, String.class, "downloadUrlStr", false, "downloadUrlStr");
    /**
     * Saved and CommentCount are declared with primitive types, unlike the boxed types of the
     * other properties. The column mapping is the same.
     */
    public final static Property Saved = new Property(32, boolean.class, "saved", false, "saved");
    public final static Property AlbumId = new Property(33, String.class, "albumId", false, "albumId");
    public final static Property CommentCount = new Property(34, int.class, "commentCount", false, "commentCount");
}
