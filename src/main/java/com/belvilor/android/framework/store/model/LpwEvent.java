/*
 * Plain serializable event record, identified by id and also carrying cid, refer, position, isSend
 * and rseq.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LpwEvent implements Serializable {

    private static final long serialVersionUID = -1227939717518142102L;
    public String id;
    public String cid;
    public String refer;
    public int position;
    public int isSend;
    public long rseq;

    public LpwEvent() {

    }

    public LpwEvent(String id) {
        this.id = id;
    }

    public LpwEvent(String id, String cid, String refer, int position, int isSend, long rseq) {
        this.id = id;
        this.cid = cid;
        this.refer = refer;
        this.position = position;
        this.isSend = isSend;
        this.rseq = rseq;
    }

    /**
     * Builds id by concatenating cid, refer and position, e.g. "c1", "home" and 3 give "c1home3".
     * position is used only in id, so the position field and isSend stay 0.
     */
    public LpwEvent(String cid, int position, String refer, long rseq) {
        this.cid = cid;
        this.refer = refer;
        this.rseq = rseq;
        this.id = cid + refer + position;
    }
}
