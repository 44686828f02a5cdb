/*
 * Loads a JSON map of service hosts, saves each known entry into preferences, then rebuilds the
 * ApiUrls singleton so later requests use them. It shares HostSelector's hostUrls and
 * currentIndex: generalUrl reads the entry at currentIndex, and each failure advances the index
 * and asks the selector to try the next host until the list runs out.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 加载host配置
 */
class HostConfigLoader extends BaseJsonTask {
	
	final HostSelector hostSelector;
	
	HostConfigLoader(HostSelector hostSelector){
		this.hostSelector = hostSelector;
	}

	@Override
	protected void onSuccess(Object info) {
		applyHostUrls((JSONObject)info);
	}

	@Override
	protected String generalUrl() {
		ApiParams ap = new ApiParams();
		String result = null;
		// In debug mode the selector's current host is used; otherwise the stored app_common_host
		// decides, and its default "offline" selects the fixed hosts.json under commonApiHost.
		if(AppConfig.debugMode){
			System.out.println("-----> get host url :"+this.hostSelector.hostUrls.get(this.hostSelector.currentIndex));
			result = ApiUrls.getInstance().appendQueryParams(ap.getParams(), (String)this.hostSelector.hostUrls.get(this.hostSelector.currentIndex));
		}else{
			String serverHots = Prefs.getString("app_common_host", "offline");
			if("offline".equals(serverHots)){
				result = ApiUrls.getInstance().appendQueryParams(ap.getParams(), ApiUrls.getInstance().commonApiHost+"hosts.json");
			}else{
				result = ApiUrls.getInstance().appendQueryParams(ap.getParams(), (String)this.hostSelector.hostUrls.get(this.hostSelector.currentIndex));
			}
		}
		return result;
	}

	@Override
	protected RequestPriority setPriority() {
		return RequestPriority.IMMEDIATE;
	}

	@Override
	protected void onError(int errorNo, ErrorInfo error) {
		HostSelector localHostSelector = this.hostSelector;
		// Advancing before the size check ends retries at the list end; with two hosts, the second
		// failure makes the index 2 and nothing more is tried.
		localHostSelector.currentIndex += 1;
		if (this.hostSelector.hostUrls.size() > this.hostSelector.currentIndex)
			this.hostSelector.tryNextHost();
	}
	
	protected void onAuthFailure(int errorNo) {
		HostSelector localHostSelector = this.hostSelector;
		localHostSelector.currentIndex += 1;
		if (this.hostSelector.hostUrls.size() > this.hostSelector.currentIndex)
			this.hostSelector.tryNextHost();
    }

	/**
	 * Only keys present in the response overwrite their stored URL; absent keys keep earlier
	 * values.
	 */
	protected void applyHostUrls(JSONObject json) {
		if (json == null)
			return;
		
		if (json.has("api")) {
			Prefs.putString("url_waqu_api", json.optString("api"));
		}
		if (json.has("feedback")) {
			Prefs.putString("url_feedback_api", json.optString("feedback"));
		}
		if (json.has("picstat")) {
			Prefs.putString("url_picstat_api", json.optString("picstat"));
		}
		if (json.has("stat")) {
			Prefs.putString("url_stat_api", json.optString("stat"));
		}
		if (json.has("appupdate")) {
			Prefs.putString("url_app_update_api", json.optString("appupdate"));
		}
		if (json.has("op")) {
			Prefs.putString("url_op_api", json.optString("op"));
		}
		if (json.has("img")) {
			Prefs.putString("url_img_api", json.optString("img"));
		}
		if (json.has("vssauth")) {
			Prefs.putString("url_vssauth_api", json.optString("vssauth"));
		}
		if (json.has("static")) {
			Prefs.putString("url_static_api", json.optString("static"));
		}
		if (json.has("m")) {
			Prefs.putString("url_m_api", json.optString("m"));
		}
		// Clearing the cached instance makes getInstance construct a new ApiUrls after the
		// preference writes above.
		ApiUrls.instance = null;
		ApiUrls.getInstance();
		Logger.log("-------hots = " + ApiUrls.getInstance().getApiHost());
	}
}
