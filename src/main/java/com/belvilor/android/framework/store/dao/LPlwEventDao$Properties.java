package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0 to 14 are column positions in lplw and follow the column order in createTable.
 * Reordering one without the other misaligns them.
 */
public class  LPlwEventDao$Properties{

		public final static Property id = new Property(0, String.class, "id", true, "id");
		public final static Property plid = new Property(1, String.class, "plid", false, "plid");
		public final static Property refer = new Property(2, String.class, "refer", false, "refer");
		public final static Property cid = new Property(3, String.class, "cid", false, "cid");
		public final static Property syb = new Property(4, Long.class, "syb", false, "syb");
		public final static Property wids = new Property(5, String.class, "wids", false, "wids");
		public final static Property referWid = new Property(6, String.class, "referWid", false, "referWid");
		public final static Property referCid = new Property(7, String.class, "referCid", false, "referCid");
		public final static Property rseq = new Property(8, Long.class, "rseq", false, "rseq");
		public final static Property query = new Property(9, String.class, "query", false, "query");
		/**
		 * The DAO queries isSend with eq(0) for events still to send and eq(1) for sent events.
		 */
		public final static Property isSend = new Property(10, Integer.class, "isSend", false, "isSend");
		public final static Property position = new Property(11, Integer.class, "position", false, "position");
		public final static Property ctag = new Property(12, String.class, "ctag", false, "ctag");
		public final static Property hot = new Property(13, String.class, "hot", false, "hot");
		public final static Property otherInfo = new Property(14, String.class, "otherInfo", false, "otherInfo");
	};
