/*
 * Fetches the global ad configuration as text, caches the raw response in preferences, and hands
 * it to AdManager only when no config with a dataFlow is installed yet. The base task builds the
 * request from generalUrl and passes the body to onSuccess; errors and auth failures are ignored.
 */
package unnamed;

import com.belvilor.android.guitar.content.BaiduAdConfigContent;

/**
 * 广告信息抓取
 *
 */
public class AdConfigLoader extends BaseStringTask {

	@Override
	protected void onSuccess(Object info) {
		handleAdConfig((String) info);
	}

	@Override
	protected String generalUrl() {
		ApiParams params = new ApiParams();
		return ApiUrls.getInstance().appendQueryParams(params.getParams(), ApiUrls.getInstance().globalAdConfigUrl);
	}

	@Override
	protected void onError(int errorNo, ErrorInfo error) {
	}

	@Override
	protected void onAuthFailure(int errorNo) {
	}

	protected void handleAdConfig(String json) {
		// A null or empty body is saved as an empty string, replacing any earlier cached response.
		Prefs.putString("ad_controller_response", StringUtils.isEmpty(json) ? "" : json);
		if (!StringUtils.isEmpty(json)) {
			BaiduAdConfigContent adConfig = JsonUtils.fromJson(json, BaiduAdConfigContent.class);
			if (adConfig != null && adConfig.adConfig != null) {
				BaiduAdConfigContent oldAdConfig = AdManager.getInstance().getAdConfig();
				if(oldAdConfig == null || oldAdConfig.adConfig == null || oldAdConfig.adConfig.dataFlow == null){
					AdManager.getInstance().setAdConfig(adConfig);
					AdManager.getInstance().loadAd("pinit");
				}
			}
		}
	}
}
