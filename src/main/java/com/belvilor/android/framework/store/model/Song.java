/*
 * Plain Serializable holder for one song's four text fields; the empty constructor leaves them
 * null, and the other sets them in declaration order.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * A song kept in the song table, keyed by fileName.
 */
public class Song implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public String fileName;
	public String fileTitle;
	public String singer;
	public String album;

	public Song() {
	}

	public Song(String fileName, String fileTitle, String singer, String album) {
		this.fileName = fileName;
		this.fileTitle = fileTitle;
		this.singer = singer;
		this.album = album;
	}
}
