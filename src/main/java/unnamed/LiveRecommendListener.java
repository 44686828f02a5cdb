/*
 * Receives the outcome of a recommended-live load: parsed content or failure.
 */
package unnamed;

import com.belvilor.android.guitar.content.LiveContent;

public interface LiveRecommendListener {
	public void onGetRecommendLivesSuccess(LiveContent liveContent);
	
	public void onGetRecommendLivesFail();
}
