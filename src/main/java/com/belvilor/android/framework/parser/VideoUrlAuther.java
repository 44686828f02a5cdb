/*
 * Resolves a video's play URL: parse reports progress events, asks the server for the sd and hd
 * URL lists through auth, and picks one entry into the given VideoResolu. parseByType repeats the
 * pick from the response kept in mContent without a new request, so it gives a result only after
 * parse has run. Each pick ends in a pup event, with r:1 on success and r:0 otherwise.
 */
package com.belvilor.android.framework.parser;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.store.model.ZeromVideo;
import com.belvilor.android.framework.utils.CoreUtil;

import unnamed.AppConfig;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.RequestManager;
import unnamed.StatsManager;

/**
 * 根据videoid请求鉴权地址解析播放地址
 */
public class VideoUrlAuther {

	/**
	 * Last parsed response, shared by parse and parseByType; null when the request or the JSON
	 * parse gave nothing.
	 */
	private PlayUrlsContent mContent;
	//event:(pstep:播放步骤埋点事件)(pfail:播放失败埋点事件)
	//event:(pup:播放结果埋点事件) wid:视频wid ft:视频分辨率 (p:播放|d:下载) seq:请求唯一id tm:请求时间 h:域名 r:请求结果(1成功|0失败)

	/**
	 * 鉴权解析
	 */
	public void parse(Video video, VideoResolu videoResolu, boolean isPlay) {
		
		if(isPlay)
		StatsManager.getInstance().sendEvent("pstep", "wid:" + video.wid, "seq:" + video.sequenceId, "step:0");
		
		// Only playback stops when there is no network; downloads go on to the request.
		if(isPlay && !NetworkUtils.isNetworkAvailable(Application.getInstance())){
			StatsManager.getInstance().sendEvent("pfail", "wid:" + video.wid, "seq:" + video.sequenceId, "failstep:0","finfo:none");
			return;
		}	
		
		if(isPlay)
			StatsManager.getInstance().sendEvent("pstep", "wid:" + video.wid, "seq:" + video.sequenceId, "step:1");
		
		if(videoResolu != null){
			// Cleared first so a failed request cannot leave the previous video's response behind.
			mContent = null;
			auth(video);
			
			// Example: index 1, sd of size 2, hd of size 1, resolu super: 1 < 1 fails for hd, so
			// sd.get(1) is taken. The sd bound is checked even when hd is used.
			if (mContent != null && mContent.success && mContent.sd != null && videoResolu.index< mContent.sd.size()){
				if(VideoResolu.SUPER.equals(videoResolu.resolu) && !ListUtils.isEmpty(mContent.hd) && videoResolu.index < mContent.hd.size())
					videoResolu.playUrl = mContent.hd.get(videoResolu.index); 
				else 
					videoResolu.playUrl = mContent.sd.get(videoResolu.index);
				videoResolu.resoluType = videoResolu.playUrl.type;
				analyticsParse(video, 1, videoResolu.resolu, isPlay, videoResolu.resoluType, video.sequenceId, 0, "" ,videoResolu.index);
			}
			else{
				 // On failure resoluType keeps whatever value the caller's object already had.
				 analyticsParse(video, 0, videoResolu.resolu, isPlay, videoResolu.resoluType, video.sequenceId, 0, "", videoResolu.index);
			}
			
			if(mContent != null)
				videoResolu.message = mContent.msg;
		}	
	}
	
	protected void analyticsParse(Video video, int r, String ru, boolean isPlay, int ft,  long seq, long tm, String host, int index){
		// Skips only download events for ZeromVideo; both callers always pass tm as 0 and host as
		// empty.
		if(isPlay || !(video  instanceof ZeromVideo)  ){
			StatsManager.getInstance().sendEvent("pup", "wid:"+video.wid, "ft:" +ft, "ru:"+ru, "index:"+index, "r:"+r, "pd:" + (isPlay ? "p":"d"), "seq:" + seq, "tm:"+tm, "h:"+host);
		}
		
	}

	public void parseByType(Video video, VideoResolu videoResolu, boolean isPlay) {
		
		if(videoResolu != null){	
			// Reset so a failed pick leaves playUrl null instead of an earlier result.
			videoResolu.playUrl = null;		
			if (mContent != null && mContent.success && mContent.sd != null && videoResolu.index< mContent.sd.size()){
				if(VideoResolu.SUPER.equals(videoResolu.resolu) && !ListUtils.isEmpty(mContent.hd) && videoResolu.index < mContent.hd.size())
					videoResolu.playUrl = mContent.hd.get(videoResolu.index); 
				else 
					videoResolu.playUrl = mContent.sd.get(videoResolu.index);
				videoResolu.resoluType = videoResolu.playUrl.type;
				analyticsParse(video, 1, videoResolu.resolu, isPlay, videoResolu.resoluType, video.sequenceId, 0, "", videoResolu.index);
			}
			else{
				analyticsParse(video, 0, videoResolu.resolu, isPlay, videoResolu.resoluType, video.sequenceId, 0, "", videoResolu.index);
			}
		}	
	}

	private void auth(Video video) {
		// ts is in seconds and goes into both the query and the signature, so the two must use the
		// same value.
		long time = System.currentTimeMillis()/1000;
		String appName = "vertical_app";
		if("general_video".equals(AppConfig.APP_NAME)){
			 appName = AppConfig.APP_NAME;
		}
		StringBuilder sb = new StringBuilder(AppConfig.getPlayUrlHost());
		// Builds host + wid + query, e.g.
		// ...?platform=P&appVersion=V&appName=A&partner=Q&ts=T&sign=S.
		sb.append(video.wid).append("?")
		.append("platform=").append(AppConfig.PLATFORM)
		.append("&appVersion=").append(Application.getInstance().getVersionName())
		.append("&appName=").append(appName)
		.append("&partner=").append(AppConfig.PARTNER)
		.append("&ts=").append(time)
		.append("&sign=").append(getSign(time, AppConfig.PLATFORM, AppConfig.getSecret(), video.wid, appName));
		String response = RequestManager.getInstance().getStringSync(sb.toString());
		Logger.log("------- url: "+ sb.toString() );
		// Whatever fromJson returns, including null, becomes the shared response checked by the
		// pickers.
		mContent = JsonUtils.fromJson(response, PlayUrlsContent.class);
	}
	
	/**
	 * 鉴权签名
	 */
	private String getSign(long time, String platform, String secret, String wid, String appName){
		// The order passed on is time, platform, secret, appName, wid, unlike this method's own
		// parameter order.
		return CoreUtil.ps(time, platform, secret, appName, wid);
	}
}
