/*
 * Fetches the app's service configuration and copies its fields into preferences, where the static
 * getters read them back with matching defaults. A zero card size is stored as the same default
 * the getter uses (3 for sp_p_c, 5 for the others), so a zero and no stored config give the same
 * result. Errors and auth failures are ignored, leaving the last stored values in place.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.belvilor.android.guitar.content.ServiceConfigContent;

public class ServiceConfigLoader extends BaseGsonTask {
	
	private String sCsT;
	
	public void start(Class define){
		super.start(define);
	}

	@Override
	protected void onSuccess(Object info) {
		saveServiceConfig((ServiceConfigContent)info);
	}

	@Override
	protected String generalUrl() {
		ApiParams apiParams = new ApiParams();
		return ApiUrls.getInstance().appendQueryParams(apiParams.getParams(), ApiUrls.getInstance().appConfigUrl);
	}
	
	@Override
	protected void onError(int errorNo, VolleyError error) {
	}
	
	protected void onAuthFailure(int errorNo) {
	}
	
	protected void saveServiceConfig(ServiceConfigContent scc){
		// A null config leaves every stored value unchanged.
		if(scc != null){
			Prefs.put("sp_p_c", scc.card_mplaylist_size == 0 ? 3 : scc.card_mplaylist_size);
			Prefs.put("sp_z_v_c", scc.card_zvideo_size == 0 ? 5 : scc.card_zvideo_size);
			Prefs.put("sp_k_v_c", scc.card_mvideo_size == 0 ? 5 : scc.card_mvideo_size);
			Prefs.put("sp_r_t_c", scc.card_htopic_size == 0 ? 5 : scc.card_htopic_size);
			Prefs.putBoolean("sp_ad_switch", scc.ad_enable);
			Prefs.putString("sp_s_c_s_t", sCsT);
			Prefs.put("play_i_t", scc.play_index_timeout);
			Prefs.put("sp_p_h_o_d", scc.pull_hour);
			Prefs.putBoolean("sp_search_show_switch", scc.ignore_search);
			Prefs.putString("sp_hot_tab_url", scc.hotTabUrl);
			
			// The first two funcs entries fill the third and fourth tab slots, and unused slots
			// are set to empty strings so tabs from an earlier config are cleared; one entry fills
			// the third tab and blanks the fourth, while three or more use only the first two.
			if(ListUtils.isEmpty(scc.funcs)){
				Prefs.putString("tab_third_name", "");
				Prefs.putString("tab_third_url", "");
				Prefs.putString("tab_third_pic", "");
				Prefs.putString("tab_forth_name", "");
				Prefs.putString("tab_forth_url", "");
				Prefs.putString("tab_forth_pic", "");
			}else if(scc.funcs.length == 1){
				Prefs.putString("tab_third_name", scc.funcs[0].fname);
				Prefs.putString("tab_third_url", scc.funcs[0].furl);
				Prefs.putString("tab_third_pic", scc.funcs[0].fpic);
				Prefs.putString("tab_forth_name", "");
				Prefs.putString("tab_forth_url", "");
				Prefs.putString("tab_forth_pic", "");
			}else{
				Prefs.putString("tab_third_name", scc.funcs[0].fname);
				Prefs.putString("tab_third_url", scc.funcs[0].furl);
				Prefs.putString("tab_third_pic", scc.funcs[0].fpic);
				Prefs.putString("tab_forth_name", scc.funcs[1].fname);
				Prefs.putString("tab_forth_url", scc.funcs[1].furl);
				Prefs.putString("tab_forth_pic", scc.funcs[1].fpic);
			}
		}
	}
	
	/**
	 * 获取播放列表返回大小
	 */
	public static int getMPlaylistSize(){
		return Prefs.getInt("sp_p_c", 3);
	}
	
	/**
	 * 获取短频列表返回大小
	 */
	public static int getZVideoSize(){
		return Prefs.getInt("sp_z_v_c", 5);
	}
	
	/**
	 * 获取视频数量
	 */
	public static int getKVideoSize(){
		return Prefs.getInt("sp_k_v_c", 5);
	}
	
	/**
	 * 获取推荐话题数量
	 */
	public static int getRTopicSize(){
		return Prefs.getInt("sp_r_t_c", 5);
	}	
}
