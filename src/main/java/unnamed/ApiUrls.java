/*
 * Central holder of server hosts and endpoint URLs. Each host getter returns an override stored in
 * preferences when one exists, else a built-in default. Endpoint fields are built by joining those
 * getters with a path when the single instance is created, so later preference changes do not
 * alter URLs already built. appendQueryParams turns name/value pairs into a query string for any
 * of these URLs.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class ApiUrls {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	public static ApiUrls instance;

	public String apiHost = "http://203.0.113.1/";
	public String feedbackApiHost = "http://203.0.113.2/";
	public String opApiHost = "http://203.0.113.3/";
	public String imgApiHost = "http://203.0.113.4/";
	public String staticApiHost = "http://203.0.113.4/";
	public String statApiHost = "http://203.0.113.5/";
	public String picStatApiHost = "http://203.0.113.6/";
	public String appUpdateApiHost = "http://203.0.113.1/";
	public String mApiHost = "http://203.0.113.7/";
	/**
	 * Custom API host read from preferences once, at construction, falling back to apiHost. It
	 * must stay below apiHost, since field initializers run in textual order.
	 */
	public String apiAltHost = Prefs.getString("url_waqu_api", apiHost);
	public String commonApiHost = "http://203.0.113.8/";
	public String stagingHost = "http://203.0.113.9/";
	
	/**
	 * The host fields above must already hold their defaults when these getters run during
	 * construction. A host field moved below its first use would still be null at that point and
	 * become the fallback.
	 */
	public String feedbackSendUrl = getFeedbackApiHost() + "send.json";
	public String messageListUrl = getFeedbackApiHost() + "lm.json";
	public String userMsgUrl = getFeedbackApiHost() + "user_msg.json";
	public String newCountUrl = getFeedbackApiHost() + "fetch_new_count.json";
	public String appMobileUrl = getAppUpdateApiHost() + "m/and";

	/**
	 * Holds a %s placeholder, so it is a format pattern rather than a ready URL.
	 */
	public String topicIconUrl = getImgApiHost() + "topics/icon/%s.jpg";

	public String homeVideoUrl = getApiHost() + "v4/recommv5/homeVideo.json";
	public String topicHomeUrl = getApiHost() + "v4/recommv5/topicHome.json";
	public String baiduEntryUrl = "http://entry.baidu.com/rp/hot?mobile=true&di=YOUR_BAIDU_DI&tus=YOUR_BAIDU_DI_txt%7CYOUR_BAIDU_DI_img&url=http%3A%2F%2Fwww.app.example";
	public String searchRecommUrl = getApiHost() + "v4/search/srchn.json";
	public String searchUrl = getApiHost() + "v4/search/ss.json";
	public String searchLikedUrl = getApiHost() + "v4/search/slikedpl.json";
	public String hotQueryUrl = getApiHost() + "v4/search/hotquery.json";//搜索热词
	public String vrvCardsUrl = getApiHost() + "v4/recommv5/vrvCards.json";

	public String qudanFlagUrl = getApiHost() + "v4/user/qudanFlag.json";
	public String videoInfoUrl = getApiHost() + "v4/video/getVideoInfo.json";
	public String likeUrl = getApiHost() + "v4/user/like.json";
	public String appConfigUrl = getApiHost() + "v4/config/appconfig.json";
	public String syncLikeUrl = getApiHost() + "v4/user/v5synclike.json";
	public String uploadLikeTopicUrl = getApiHost() + "v4/user/uploadliketopic.json";
	public String topicMatrixUrl = getApiHost() + "v4/topic/matrix.json";
	public String topicsUrl = getApiHost() + "v4/recommv5/topics.json";
	public String recommTopicsUrl = getApiHost() + "v4/topic/recommTopics.json";
	public String topicStartPageUrl = getApiHost() + "v4/topic/startPage.json";
	public String topicNavigationUrl = getApiHost() + "v4/topic/navigation.json";
	public String likeCategoryUrl = getApiHost() + "v4/user/likecategory.json";
	public String specialUrl = getApiHost() + "v4/user/special.json";
	public String qudanSubscribedUrl = getApiHost() + "v4/user/qudanSubscribed.json";
	public String qudanVideosUrl = getApiHost() + "v4/qudan/videos.json";
	public String zhuanjisUrl = getApiHost() + "v4/qudan/zhuanjis.json";
	public String relatedQudansUrl = getApiHost() + "v4/qudan/relatedQudans.json";
	public String userMakeQudanUrl = getApiHost() + "v4/user/getUserMakeQudan.json";
	public String addQudanUrl = getApiHost() + "v4/user/addQD.json";
	public String delQudanUrl = getApiHost() + "v4/user/delQD.json";
	public String qudanRecordWatchUrl = getApiHost() + "v4/qudan/recordWatchWid.json";
	public String zhuanjiVideosUrl = getApiHost() + "v4/zhuanji/videos.json";
	public String zhuanjiRecordWatchUrl = getApiHost() + "v4/zhuanji/recordWatchWid.json";

	public String subscribedItemsUrl = getApiHost() + "v4/user/subscribedItems2.json";
	public String subIndicatorUrl = getApiHost() + "v4/user/subIndicator.json";
	public String uploadPushInfoUrl = getApiHost() + "v4/user/uploadPushInfo.json";
	public String subscribedItemsPlayerUrl = getApiHost() + "v4/user/subscribedItemsInPlayer2.json";

	public String qudanVideoCardsUrl = getApiHost() + "v4/qudan/videoCards.json";

	public String loginUrl = getApiHost() + "v4/user/login.json";
	public String logoutUrl = getApiHost() + "v4/user/logout.json";
	public String recordQqUrl = getApiHost() + "v4/user/recordqq.json";
	public String updateProfileUrl = getApiHost() + "v4/user/updateprofile.json";
	public String syncPlayHistoryUrl = getApiHost() + "v4/user/syncPlayHistory.json";
	public String subNoticeListUrl = getApiHost() + "v4/user/subNoticeList.json";

	public String bootstrapUrl = getApiHost() + "v4/bootstrap/general.json";
	/**
	 * Read from preferences with its own default and built from no host getter.
	 */
	public String localDnsUrl = Prefs.getString("url_local_dns", "http://trace-ldns.ksyun.com/getlocaldns");

	public String globalAdConfigUrl = getApiHost() + "v4/ad/global_ad_config.json";
	public String partnerSwitchUrl = getApiHost() + "v4/ad/parnterSwitch.json";
	public String forceAppUrl = getAppUpdateApiHost() + "m/forceapp.json";
	
	public String verticalSyncLikeUrl = getApiHost() + "v4/user/verticalSyncUserLikeQudan.json";
	public String bootAdUrl = getApiHost() + "v4/recommv5/waquBootAd.json";
	public String postLiveRecommUrl = getApiHost() + "v4/recommv5/postlive_recomm.json";
	public String preVideoAdUrl = getApiHost() + "v4/recommv5/waquPreVideoAd.json";//片头插入广告
	public String vappLiveUrl = getApiHost() + "v4/recommv5/vappLive.json";
	public String statUploadUrl = getStatApiHost() + "stat/upload.json";
	public String zeromVideosUrl = getApiHost() + "v4/zerom/videos.json";

	/**
	 * Returns the shared instance, creating it on the first call. Every URL field is fixed at that
	 * moment.
	 */
	public static ApiUrls getInstance() {
		if (instance == null) {
			instance = new ApiUrls();
		}
		return instance;
	}

	/**
	 * When AppConfig.useCustomApiHost is set, returns apiAltHost as captured at construction.
	 * Otherwise it reads the stored common host on each call, defaulting to commonApiHost. apiHost
	 * itself serves only as apiAltHost's fallback.
	 */
	public String getApiHost() {
		return AppConfig.useCustomApiHost ? apiAltHost : Prefs.getString("app_common_host", commonApiHost);
	}

	/**
	 * Each getter from here on reads its own preference key on every call, using the matching
	 * field as the default.
	 */
	public String getMApiHost() {
		return Prefs.getString("url_m_api", mApiHost);
	}

	public String getFeedbackApiHost() {
		return Prefs.getString("url_feedback_api", feedbackApiHost);
	}

	public String getOpApiHost() {
		return Prefs.getString("url_op_api", opApiHost);
	}

	public String getStaticApiHost() {
		return Prefs.getString("url_static_api", staticApiHost);
	}

	public String getPicStatApiHost() {
		return Prefs.getString("url_picstat_api", picStatApiHost);
	}

	public String getStatApiHost() {
		return Prefs.getString("url_stat_api", statApiHost);
	}

	public String getImgApiHost() {
		return Prefs.getString("url_img_api", imgApiHost);
	}

	public String getAppUpdateApiHost() {
		return Prefs.getString("url_app_update_api", appUpdateApiHost);
	}

	/**
	 * Appends params to url as a query string. A null or empty url yields just the query, and
	 * empty params return the url unchanged without logging.
	 */
	public String appendQueryParams(List<NameValuePair> params, String url) {
		StringBuilder urlBuilder = new StringBuilder();
		if (!StringUtils.isEmpty(url)) {
			urlBuilder.append(url);
		}
		
		if (ListUtils.isEmpty(params)) {
			return urlBuilder.toString();
		}

		int len = params.size();
		NameValuePair param = null;
		for (int i = 0; i < len; i++) {
			param = params.get(i);
			// The question mark is added for the first pair even if that pair is then skipped.
			if (i == 0) {
				urlBuilder.append("?");
			}
			// Pairs with an empty name or value are left out. Example: [q="a b", page="2"] on "x"
			// gives "x?q=a+b&page=2".
			if (StringUtils.isEmpty(param.getName()) || StringUtils.isEmpty(param.getValue())) {
				continue;
			}
			if (i != 0) {
				urlBuilder.append("&");
			}
			urlBuilder.append(param.getName());
			urlBuilder.append("=");
			// Only values are encoded, using the platform default charset of the one-argument
			// encode; names are appended as given.
			urlBuilder.append(URLEncoder.encode(param.getValue()));
		}

		String requestUrl = urlBuilder.toString();
		Logger.log("request url ------> " + requestUrl);
		return requestUrl;
	}
}
