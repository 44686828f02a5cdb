package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0–7 are the column positions in createTable and the cursor offsets in readEntity. Only
 * id is flagged as the primary key.
 */
public class MessageDao$Properties
{
    public static final Property id = new Property(0, String.class, "id", true, "id");
    public static final Property type = new Property(1, Integer.class, "type", false, "type");
    public static final Property title = new Property(2, String.class, "title", false, "title");
    public static final Property content = new Property(3, String.class, "content", false, "content");
    public static final Property imgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");
    public static final Property url = new Property(5, String.class, "url", false, "url");
    public static final Property createTime = new Property(6, Long.class, "createTime", false, "createTime");
    public static final Property reserve = new Property(7, String.class, "reserve", false, "reserve");
}
