/*
 * Holds one live-broadcast record as Gson reads and writes it, plus a lazily loaded Topic. The
 * @Expose fields carry the server data. topic has no @Expose, so a Gson set to require that
 * annotation skips it; getTopic fills it from the TopicDao, keyed by cid. getPlayList just hands
 * back the qudan field.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;
import com.belvilor.android.framework.store.dao.TopicDao;

import java.io.Serializable;
import java.util.List;

import unnamed.DaoManager;

public class Live implements Serializable {

    private static final long serialVersionUID = -6418643646001288399L;

    /**
     * Candidate values for the source field; nothing in this class reads them.
     */
    public static final String SOURCE_WAQU = "waqu";
    public static final String SOURCE_TENCENT = "tencent";

    @Expose
    public String chatroomId;

    @Expose
    public long createTime;

    @Expose
    public long endTime;

    @Expose
    public long lastAliveTime;

    @Expose
    public String lsid; // 直播间ID

    @Expose
    public String name;

    @Expose
    public long peopleAmount;

    @Expose
    public int roomId;

    @Expose
    public long scheduleTime;

    @Expose
    public int liveStatus;

    @Expose
    public String thumbnailUrl;

    @Expose
    public String uid;

    @Expose
    public long wacoinAmount;

    @Expose
    public String wadiamondIncome;

    @Expose
    public long wadiamondAmount;

    @Expose
    public long startTime;

    @Expose
    public int onlineCount;

    @Expose
    public String cid;

    @Expose
    public List<String> wids;

    @Expose
    public Anchor anchor;

    @Expose
    public String imageUrl;

    @Expose
    public String source;

    // 关联的topic
    public Topic topic;

    @Expose
    public String ctag;

    @Expose
    public PlayList qudan;

    /**
     * Returns the cached topic when set; otherwise loads it by cid through the TopicDao and caches
     * it. A null load result is not remembered, so the next call queries the DAO again.
     */
    public Topic getTopic() {
        if (topic != null) {
            return topic;
        } else {
            topic = (Topic) DaoManager.getDao(TopicDao.class).load(cid);
            return topic;
        }
    }

    public PlayList getPlayList() {

        return qudan;

    }

    @Override
    public String toString() {
        return "Live{" +
                "chatroomId='" + chatroomId + '\'' +
                ", createTime=" + createTime +
                ", endTime=" + endTime +
                ", lsid='" + lsid + '\'' +
                ", name='" + name + '\'' +
                ", peopleAmount=" + peopleAmount +
                ", roomId=" + roomId +
                ", scheduleTime=" + scheduleTime +
                ", live_status=" + liveStatus +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", uid='" + uid + '\'' +
                ", wacoinAmount=" + wacoinAmount +
                ", onlineCount=" + onlineCount +
                ", cid='" + cid + '\'' +
                ", anchor=" + anchor +
                ", topic=" + topic +
                ", ctag=" + ctag +
                '}';
    }

    /**
     * Delegates to Object, so the hash is per instance. equals is not overridden either, so two
     * Live objects with the same lsid are still distinct keys in a map or set.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
