/*
 * Serializable base for parsed responses, with an @Expose status field so Gson includes it even
 * when limited to exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable {
    private static final long serialVersionUID = -1227939717518142102L;
    @Expose
    public int status;
}
