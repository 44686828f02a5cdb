/*
 * Maps Song objects to the song table, with one row per fileName holding title, singer and album
 * text. createTable and dropTable build their SQL with a StringBuilder. bindEntity writes a Song
 * into statement parameters 1 to 4, and readSong and fillSong read the same four columns back from
 * a cursor starting at offset. Each overridden hook casts its Object argument to Song and
 * delegates to these typed methods, and fileName serves as the key throughout.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Song;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.BaseDao;
import unnamed.DaoSession;

public class SongDao extends BaseDao
{

    /**
     * "song"
     */
    public static final String TABLENAME = "song";

    /**
     * Ordinals 0..3 must match the createTable column order, the bind indices (ordinal + 1) and the
     * cursor offset + ordinal. fileName is the primary key.
     */
    public static class Properties
    {
        public static final Property fileName = new Property(0, String.class, "fileName", true, "fileName");
        public static final Property fileTitle = new Property(1, String.class, "fileTitle", false, "fileTitle");
        public static final Property singer = new Property(2, String.class, "singer", false, "singer");
        public static final Property album = new Property(3, String.class, "album", false, "album");
    }

    public SongDao(DaoConfig config)
    {
        super(config);
    }

    public SongDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * 创建表
     * @param db
     * @param ifNotExists
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("CREATE TABLE ");
        String constraint;
        if (ifNotExists)
            constraint = "IF NOT EXISTS ";
        else
            constraint = "";
        // The table name appears here as the literal 'song', the same value as TABLENAME, and the
        // columns follow the Properties ordinals 0 to 3.
        db.execSQL(stringbuilder.append(constraint).append("'song' (").append("'fileName' TEXT PRIMARY KEY NOT NULL ,").append("'fileTitle' TEXT,").append("'singer' TEXT,").append("'album' TEXT);").toString());
    }

    /**
     * 删除表
     * @param db
     * @param ifExists
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("DROP TABLE ");
        String constraint;
        if (ifExists)
            constraint = "IF EXISTS ";
        else
            constraint = "";
        db.execSQL(stringbuilder.append(constraint).append("'song'").toString());
    }

    /**
     * 为SQL的参数赋值
     * @param stmt
     * @param entity
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity)
    {
        bindEntity(stmt, (Song)entity);
    }

    protected void bindEntity(SQLiteStatement stmt, Song song)
    {
        stmt.clearBindings();
        // fileName is bound with no null check, so it must be non-null because
        // SQLiteStatement.bindString rejects null. Title, singer or album left unbound after
        // clearBindings are stored as NULL.
        stmt.bindString(1, song.fileName);
        String fileTitle = song.fileTitle;
        if (fileTitle != null)
            stmt.bindString(2, fileTitle);
        String singer = song.singer;
        if (singer != null)
            stmt.bindString(3, singer);
        String album = song.album;
        if (album != null)
            stmt.bindString(4, album);
    }

    public String readKeyString(Cursor cursor, int offset)
    {
        // Unlike the other columns, the key column gets no NULL substitution here.
        return cursor.getString(offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset)
    {
        return readSong(cursor, offset);
    }

    public Song readSong(Cursor cursor, int offset)
    {
        // The key is read as it is, while a NULL title, singer or album becomes an empty string. A
        // Song saved with a null album therefore reads back with album "", so a save-and-load
        // round trip does not return the same values.
        Song song = new Song(cursor.getString(offset), cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3));
        return song;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset)
    {
        fillSong(cursor, (Song)entity, offset);
    }

    public void fillSong(Cursor cursor, Song song, int offset)
    {
        // Applies the same conversions as readSong, but writes into an existing Song instead of
        // building a new one.
        song.fileName = cursor.getString(offset);
        String fileTitle;
        String singer;
        String album;
        if(cursor.isNull(offset + 1)) {
            fileTitle = "";
        } else {
            fileTitle = cursor.getString(offset + 1);
        }
        song.fileTitle = fileTitle;
        if(cursor.isNull(offset + 2)) {
            singer = "";
        } else {
            singer = cursor.getString(offset + 2);
        }
        song.singer = singer;
        if(cursor.isNull(offset + 3)) {
            album = "";
        } else {
            album = cursor.getString(offset + 3);
        }
        song.album = album;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId)
    {
        return keyAfterInsert((Song) entity, rowId);
    }

    protected String keyAfterInsert(Song song, long rowId)
    {
        // fileName is the key, so the SQLite rowId from the insert is not used.
        return song.fileName;
    }

    @Override
    public Object readKey(Cursor cursor, int offset)
    {
        return readKeyString(cursor, offset);
    }

    @Override
    public Object getKey(Object entity)
    {
        return keyOf((Song) entity);
    }

    public String keyOf(Song song)
    {
        String key;
        // A null song gives a null key instead of a NullPointerException.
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
