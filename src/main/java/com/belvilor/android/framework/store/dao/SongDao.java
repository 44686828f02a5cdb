package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Song;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.BaseDao;
import unnamed.DaoSession;

/**
 * DAO for the 'song' table, keyed by fileName.
 */
public class SongDao extends BaseDao
{

    /**
     * "song"
     */
    public static final String TABLENAME = "song";

    /**
     * Ordinals 0..3 must match the createTable column order, the bind indices (ordinal + 1) and the
     * cursor offsets i + ordinal. fileName is the primary key.
     */
    public static class Properties
    {
        public static final Property fileName = new Property(0, String.class, "fileName", true, "fileName");
        public static final Property fileTitle = new Property(1, String.class, "fileTitle", false, "fileTitle");
        public static final Property singer = new Property(2, String.class, "singer", false, "singer");
        public static final Property album = new Property(3, String.class, "album", false, "album");
    }

    public SongDao(DaoConfig daoconfig)
    {
        super(daoconfig);
    }

    public SongDao(DaoConfig daoconfig, DaoSession daosession)
    {
        super(daoconfig, daosession);
    }

    /**
     * 创建表
     * @param sqlitedatabase
     * @param flag
     */
    public static void createTable(SQLiteDatabase sqlitedatabase, boolean flag)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("CREATE TABLE ");
        String constraint;
        if (flag)
            constraint = "IF NOT EXISTS ";
        else
            constraint = "";
        // The table name is written here as the literal 'song', not TABLENAME, so renaming the
        // table means changing both. Column order: fileName, fileTitle, singer, album.
        sqlitedatabase.execSQL(stringbuilder.append(constraint).append("'song' (").append("'fileName' TEXT PRIMARY KEY NOT NULL ,").append("'fileTitle' TEXT,").append("'singer' TEXT,").append("'album' TEXT);").toString());
    }

    /**
     * 删除表
     * @param sqlitedatabase
     * @param flag
     */
    public static void dropTable(SQLiteDatabase sqlitedatabase, boolean flag)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("DROP TABLE ");
        String constraint;
        if (flag)
            constraint = "IF EXISTS ";
        else
            constraint = "";
        // Also uses the literal 'song' rather than TABLENAME.
        sqlitedatabase.execSQL(stringbuilder.append(constraint).append("'song'").toString());
    }

    /**
     * 为SQL的参数赋值
     * @param sqlitestatement
     * @param obj
     */
    @Override
    protected void bindValues(SQLiteStatement sqlitestatement, Object obj)
    {
        bindEntity(sqlitestatement, (Song)obj);
    }

    protected void bindEntity(SQLiteStatement sqlitestatement, Song song)
    {
        sqlitestatement.clearBindings();
        // fileName is bound without a null check. SQLiteStatement.bindString throws
        // IllegalArgumentException on null, so a Song without a fileName fails here.
        sqlitestatement.bindString(1, song.fileName);
        String fileTitle = song.fileTitle;
        if (fileTitle != null)
            sqlitestatement.bindString(2, fileTitle);
        String singer = song.singer;
        if (singer != null)
            sqlitestatement.bindString(3, singer);
        String album = song.album;
        if (album != null)
            sqlitestatement.bindString(4, album);
    }

    public String readKeyString(Cursor cursor, int i)
    {
        return cursor.getString(i);
    }

    @Override
    public Object readEntity(Cursor cursor, int i)
    {
        return readSong(cursor, i);
    }

    public Song readSong(Cursor cursor, int i)
    {
        // Optional text columns that are NULL become "". fileName is read as stored.
        Song song = new Song(cursor.getString(i), cursor.isNull(i + 1) ? "" : cursor.getString(i + 1), cursor.isNull(i + 2) ? "" : cursor.getString(i + 2), cursor.isNull(i + 3) ? "" : cursor.getString(i + 3));
        return song;
    }

    @Override
    public void readEntity(Cursor cursor, Object obj, int i)
    {
        fillSong(cursor, (Song)obj, i);
    }

    public void fillSong(Cursor cursor, Song song, int i)
    {
        song.fileName = cursor.getString(i);
        String fileTitle;
        String singer;
        String album;
        if(cursor.isNull(i + 1)) {
            fileTitle = "";
        } else {
            fileTitle = cursor.getString(i + 1);
        }
        song.fileTitle = fileTitle;
        if(cursor.isNull(i + 2)) {
            singer = "";
        } else {
            singer = cursor.getString(i + 2);
        }
        song.singer = singer;
        if(cursor.isNull(i + 3)) {
            album = "";
        } else {
            album = cursor.getString(i + 3);
        }
        song.album = album;
    }

    @Override
    protected Object updateKeyAfterInsert(Object obj, long rowId)
    {
        return keyAfterInsert((Song) obj, rowId);
    }

    /**
     * The key is fileName, so the SQLite rowId is not needed.
     */
    protected String keyAfterInsert(Song song, long rowId)
    {
        return song.fileName;
    }

    @Override
    public Object readKey(Cursor cursor, int i)
    {
        return readKeyString(cursor, i);
    }

    @Override
    public Object getKey(Object obj)
    {
        return keyOf((Song) obj);
    }

    public String keyOf(Song song)
    {
        String key;
        if(song != null) {
            key = song.fileName;
        } else {
            key = null;
        }
        return key;
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }
}
