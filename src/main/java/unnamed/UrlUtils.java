package unnamed;

import com.belvilor.android.framework.store.model.PlayUrl;

import java.util.List;

public class UrlUtils {

    /**
     * The urls joined with the tilde separator, in order; empty urls are left out.
     */
    public static String joinUrls(List<PlayUrl> playUrls) {
        StringBuilder sb = new StringBuilder();
        if (playUrls != null) {
            for (PlayUrl playUrl : playUrls) {
                // Null entries and empty urls are skipped, so no empty part ends up between
                // separators.
                if (playUrl == null || StringUtils.isEmpty(playUrl.url)) {
                    continue;
                }
                // The separator goes only between urls, so splitting on it puts the first url
                // first.
                if (sb.length() > 0) {
                    sb.append(AppConstants.TILDE_SEPARATOR);
                }
                sb.append(playUrl.url);
            }
        }
        return sb.toString();
    }
}
