/*
 * Serves topic lists and child-id checks from one static parsed TopicContent, parsed lazily from
 * the cached preference string the first time either static method needs it; fetchTopicFlag
 * refreshes both the cache and the parsed copy through TopicLoader.
 */
package unnamed;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.guitar.content.TopicContent;

import java.util.Collections;
import java.util.List;

public class TopicManager {
	
	public static TopicContent topicContent;

	public void fetchTopicFlag() {
		new TopicLoader(this).start();
	}

	public static List<Topic> getTopics() {
		if(topicContent == null){
			String flag = Prefs.getString("topic_show_flag", "");
			if(StringUtils.isEmpty(flag)){
				return Collections.emptyList();
			}
			topicContent = JsonUtils.fromJson(flag, TopicContent.class);
		}
		// A null parse result returns an empty list, and the next call tries parsing the stored
		// text again.
		return topicContent != null ? topicContent.topics : Collections.emptyList();
	}
	
	public static boolean containsChild(String topicId) {
		if (StringUtils.isEmpty(topicId)){
			return false;
		}
		
		if(topicContent == null){
			String flag = Prefs.getString("topic_show_flag", "");
			if(StringUtils.isEmpty(flag)){
				return false;
			}
			topicContent = JsonUtils.fromJson(flag, TopicContent.class);
		}
		return topicContent != null && !ListUtils.isEmpty(topicContent.children) ? topicContent.children.contains(topicId) : false;
	}
}
