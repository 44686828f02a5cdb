/*
 * Parsed video list; @Expose lets an exposed-only Gson, such as JsonUtils', fill videos.
 */
package unnamed;

import com.belvilor.android.framework.store.model.ZeromVideo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * The zero-traffic video list.
 */
public class ZeromResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    @Expose
    public ArrayList<ZeromVideo> videos;
}
