/*
 * Holds one playlist tracking event with the playlist id, source, category, position, video ids,
 * referring video and category, rseq, query, send flag, display count, ctag, hot count and extra
 * info.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LPlwEvent implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	public String id;
	//播放列表id
	public String plid;
	//来源
	public String refer;
	//播放列表专辑id/视频分类
	public String cid;
	//在哪个位置
	public long syb;
	//具体哪一个ids
	public String wids;
	//具体表示哪个refer所点到的播放列表或点播页的专辑
	public String referWid;
	//所属的专辑
	public String referCid;
	//推广包的rseq
	public long rseq;
	//推广包名query
	public String query;
	//是否标记发送成功
	public int isSend;
	//引导展示次数
	public int position;
	//当前播放列表所属的ctag
	public String ctag;
	//点播业务相关，点播界面热门视频个数
	public int hot;
	//其他数据
	public String otherInfo;
	

	/**
	 * Copies each of the fifteen arguments into its matching field.
	 */
	public LPlwEvent(String id, String plid, String refer, String cid, long syb, String wids, String referWid, String referCid, long rseq, String query, int isSend, int position, String ctag, int hot,String otherInfo) {
		super();
		this.id = id;
		//播放列表id
		this.plid = plid;
		//来源
		this.refer = refer;
		//播放列表专辑id/视频分类
		this.cid = cid;
		//在哪个位置
		this.syb = syb;
		//具体哪一个ids
		this.wids = wids;
		//具体表示哪个refer所点到的播放列表或点播页的专辑
		this.referWid = referWid;
		//所属的专辑
		this.referCid = referCid;
		//推广包的rseq
		this.rseq = rseq;
		//推广包名query
		this.query = query;
		//是否标记发送成功
		this.isSend = isSend;
		//引导展示次数
		this.position = position;
		//当前播放列表所属的ctag
		this.ctag = ctag;
		//点播业务相关，点播界面热门视频个数
		this.hot = hot;
		this.otherInfo = otherInfo;
	}

	/**
	 * The id is plid, then refer, then the count. For example, "pl7", 3 and "home" give
	 * "pl7home3". cid, syb, wids, rseq, position and the rest keep their defaults.
	 */
	public LPlwEvent(String plid, int anchorClickCount, String refer) {
		this.plid = plid;
		this.refer = refer;
		this.id = plid + refer + anchorClickCount;
	}
}
