/*
 * Gson-mapped record of one top comment: its author, text and picture, wadiamond figures, an
 * offline flag with reason and uid, and a btnAddStep value. It has no behaviour of its own.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * top评论
 */
public class TopComment implements Serializable {
    private static final long serialVersionUID = -1227939717518142102L;

    @Expose
    public String uid;
    @Expose
    public String nickName;
    @Expose
    public String comment;
    @Expose
    public String picAddress;
    @Expose
    public int wadiamond;
    @Expose
    public int minWadiamond;
    @Expose
    public boolean isOffline;
    @Expose
    public String offlineReason;
    @Expose
    public String offlineUid;
    @Expose
    public int btnAddStep;
}
