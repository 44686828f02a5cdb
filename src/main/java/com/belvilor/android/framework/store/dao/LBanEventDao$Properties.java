package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals are column positions in lban and must follow the column order in createTable. The DAO
 * queries compare isSend with 0 (unsent) and 1 (sent).
 */
public class  LBanEventDao$Properties{

		public final static Property id = new Property(0, String.class, "id", true, "id");
		public final static Property opid = new Property(1, String.class, "opid", false, "opid");
		public final static Property qdid = new Property(2, String.class, "qdid", false, "qdid");
		public final static Property refer = new Property(3, String.class, "refer", false, "refer");
		public final static Property rseq = new Property(4, Long.class, "rseq", false, "rseq");
		public final static Property position = new Property(5, int.class, "position", false, "position");
		public final static Property isSend = new Property(6, int.class, "isSend", false, "isSend");
		public final static Property type = new Property(7, String.class, "type", false, "type");
		public final static Property referCid = new Property(8, Long.class, "referCid", false, "referCid");
	};
