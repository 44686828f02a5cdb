/*
 * Requests recommended lives for an anchor id and lsid and reports the result to an optional
 * listener. Success passes the parsed LiveContent on, errors call the fail method, and a null
 * listener makes both silent.
 */
package unnamed;

import android.content.Context;

import com.belvilor.android.guitar.content.LiveContent;

public class LiveRecommendLoader extends BaseGsonTask {
	private Context context;
	private String anchorId;
	private String lsid;
	private LiveRecommendListener listener;

	public LiveRecommendLoader(Context context, String anchorId, String lsid, LiveRecommendListener listener){
		this.context = context;
		this.anchorId = anchorId;
		this.lsid = lsid;
		this.listener = listener;
	}
	
	@Override
	protected void onSuccess(Object info) {
		deliverLives((LiveContent)info);
	}

	@Override
	protected String generalUrl() {
		ApiParams apiParams = new ApiParams();
		apiParams.addParam("anchorid", anchorId);
		apiParams.addParam("lsid", lsid);
		return ApiUrls.getInstance().appendQueryParams(apiParams.getParams(), ApiUrls.getInstance().postLiveRecommUrl);
	}
	
	@Override
	protected void onError(int errorNo, ErrorInfo error) {
		if(listener != null){
			listener.onGetRecommendLivesFail();
		}
	}
	
	/**
	 * Auth failures reach the listener as failed loads.
	 */
	protected void onAuthFailure(int errorNo) {
		// A null error is passed, so onError must not read its error argument.
		onError(errorNo, null);
	}
	
	protected void deliverLives(LiveContent liveContent){
		if(listener != null){
			listener.onGetRecommendLivesSuccess(liveContent);
		}
	}
}
