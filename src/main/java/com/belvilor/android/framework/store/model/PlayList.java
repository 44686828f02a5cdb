/*
 * Album record holding its metadata, counters and optional embedded lives and videos, read and
 * written by Gson. Identity rests on id alone: equals and hashCode both use it, so lists and sets
 * treat two instances with the same id as one album. getTopic resolves the related Topic through
 * the TopicDao, from topicids or else from the comma-separated cid. getCreateTime prefers liketime
 * over createTime.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;
import com.belvilor.android.framework.store.dao.TopicDao;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DaoManager;
import unnamed.ListUtils;
import unnamed.StringUtils;

/**
 * 隶属于某个专辑的视频列表
 */
public class PlayList implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public static final int TYPE_TOP_PLAYLIST = 2;

	public static final int TYPE_LIVE = 6;
	// 是否在订阅流中展示
	@Expose
	public boolean inSubFlow = true;
	// 专辑ID
	@Expose
	public String id;
	// 专辑名
	@Expose
	public String name;
	// 专辑图
	@Expose
	public String image;
	// 视频总数
	@Expose
	public int total;
	// 最后更新时间
	@Expose
	public long update;
	// 最后更新多少个视频
	@Expose
	public long update_count;
	// 多少人关注
	@Expose
	public int favCount;
	// 多少人播放
	@Expose
	public long watchCount;
	// 创建时间
	protected long createTime;
	// 最后更新的wid
	@Expose
	public String lastVideoWid;
	// 最后上传的wid
	public String wids;
	// 最近关注的时间
	@Expose
	public long favtime;
	public String cid;
	@Expose
	public int status;
	@Expose
	public boolean isPinned;

	@Expose
	public boolean liked;

	public String orderby;
	@Expose
	public int type;

	// 小编说
	@Expose
	public UserInfo pgc;

	@Expose
	public String ctag;
	@Expose
	public int commentCount;
	@Expose
	public int zhuanjiCount;
	@Expose
	public boolean sensitive;
	@Expose
	public boolean hot;

	@Expose
	public ArrayList<Live> lives;

	@Expose
	public ArrayList<ScanVideo> videos;

	@Expose
	public String[] topicids;

	public Topic topic;

	//需要更新合集
	@Expose
	public boolean updateSign;
	//最后一次更新时间
	@Expose
	public long dailyLastUpdate;
	//专辑重命名状态
	@Expose
	public int renameStatus;
	//待更新多少个视频
	@Expose
	public int updateVideoCount;
	//专辑作者
	@Expose
	public Anchor anchor;
	@Expose
	public boolean makeQudan;

	/**
	 * Picks liketime when nonzero, else createTime, else the current clock. With liketime 0 and
	 * createTime 1000 it returns 1000; with both 0 it returns System.currentTimeMillis(), which
	 * changes between calls.
	 */
	public long getCreateTime() {
		if (liketime != 0) {
			return liketime;
		}
		return createTime == 0 ? System.currentTimeMillis() : createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	// 相关话题
	public Topic getTopic() {
		// Takes the first entry of topicids or, if that is empty, the first piece of cid split on
		// commas: cid "12,34" loads topic "12". Unlike Live.getTopic it reloads and overwrites
		// topic on every call. It returns null without querying when both sources are empty.
		String[] ids = topicids;
		if (ListUtils.isEmpty(ids)) {
			if (StringUtils.isEmpty(cid)) {
				return null;
			}
			ids = cid.split(",");
		}
		topic = (Topic) DaoManager.getDao(TopicDao.class).load(ids[0]);
		return topic;
	}

	public PlayList() {
	}

	public PlayList(String id) {
		this.id = id;
	}

	/**
	 * Does not set liketime, so getCreateTime falls back to createTime for objects built here.
	 */
	public PlayList(String id, String name, String image, int total, long update, long update_count, int favCount, long watchCount,
					long createTime, String lastVideoWid, String wids, long favtime, String cid, int status, String orderby, int type, String ctag, boolean liked) {
		this.id = id;
		this.name = name;
		this.image = image;
		this.total = total;
		this.update = update;
		this.update_count = update_count;
		this.favCount = favCount;
		this.watchCount = watchCount;
		this.createTime = createTime;
		this.lastVideoWid = lastVideoWid;
		this.wids = wids;
		this.favtime = favtime;
		this.cid = cid;
		this.status = status;
		this.orderby = orderby;
		this.type = type;
		this.ctag = ctag;
		this.liked = liked;
	}

	@Expose
	public long liketime;

	@Override
	public int hashCode() {
		// A null or empty id hashes to 527; any other id gives 527 plus the id's hash. This
		// matches equals, because equal ids give equal hashes.
		int ret = 0;
		if (!StringUtils.isEmpty(id)) {
			ret = id.hashCode();
		}
		return 527 + ret;
	}

	/**
	 * A PlayList with a null id equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		return this == obj || ((obj instanceof PlayList) && id != null && id.equals(((PlayList) obj).id));
	}
}
