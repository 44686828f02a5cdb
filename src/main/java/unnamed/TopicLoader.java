/*
 * Fetches topic data as text for TopicManager, saving the raw body to preferences and replacing
 * TopicManager's shared parsed topicContent; failures and empty bodies change nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.belvilor.android.guitar.content.TopicContent;

class TopicLoader extends BaseStringTask {
	
	final TopicManager owner;
	
	TopicLoader(TopicManager topicManager){
		this.owner = topicManager;
	}

	@Override
	protected void onSuccess(Object info) {
		saveTopicFlag((String)info);
	}

	@Override
	protected String generalUrl() {
		ApiParams params = new ApiParams();
		return ApiUrls.getInstance().appendQueryParams(params.getParams(), ApiUrls.getInstance().specialUrl);
	}

	@Override
	protected void onError(int errorNo, VolleyError error) {
	}

	@Override
	protected void onAuthFailure(int errorNo) {
	}
	
	protected void saveTopicFlag(String resultInfo){
		if(!StringUtils.isEmpty(resultInfo)){
			Prefs.putString("topic_show_flag", resultInfo);
			// The cached text and the parsed static are written together, so getTopics and
			// containsChild see the new data without reparsing.
			TopicManager.topicContent = JsonUtils.fromJson(resultInfo, TopicContent.class);
		}
	}
}
