package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..3 must match the createTable column order, the bind indices (ordinal + 1) and the
 * cursor offsets i + ordinal. fileName is the primary key.
 */
public class SongDao$Properties
{
    public static final Property fileName = new Property(0, String.class, "fileName", true, "fileName");
    public static final Property fileTitle = new Property(1, String.class, "fileTitle", false, "fileTitle");
    public static final Property singer = new Property(2, String.class, "singer", false, "singer");
    public static final Property album = new Property(3, String.class, "album", false, "album");
}
