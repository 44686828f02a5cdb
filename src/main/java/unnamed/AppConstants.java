/*
 * Holds shared constants and no logic: string keys whose values are the lower-case form of their
 * names, separator characters, partner ID strings, activity request codes and small type numbers.
 * AppStartup reads SP_AD_SWITCH and FLAG_NEED_CLEAR_USER_ZERO as Prefs boolean keys, so changing
 * either value leaves stored settings unread and the read falls back to its default. Every value
 * is a compile-time constant, so other classes copy it in when they compile, and a changed value
 * reaches only the classes recompiled against it.
 */
package unnamed;

/**
 * 静态变量控制类
 */
public class AppConstants {

    /**
     * Keys follow one rule: the value is the constant's name in lower case, e.g.
     * FLAG_AUTO_PLAY_NEXT holds "flag_auto_play_next", so two keys clash only if their names do.
     */
    public static final String FLAG_AUTO_PLAY_NEXT = "flag_auto_play_next";

    public static final String FLAG_FEEDBACK_CONTACT = "flag_feedback_contact";

    public static final String FLAG_LATEST_LAUNCH_DATE = "flag_latest_launch_date";

    public static final String FLAG_FETCH_FEEDBACK_INFO = "flag_fetch_feedback_info";

    public static final String FLAG_KEEP_DOWN_NOTICE = "flag_keep_down_notice";

    /** 视频静音播放 */
    public static final String FLAG_PRE_VIEW_MUTE = "flag_pre_view_mute";

    public static final String FLAG_PRE_AUTO_ROTATE = "flag_pre_auto_rotate";

    /** App启动次数 */
    public static final String FLAG_APP_LAUNCH_COUNT = "flag_app_launch_count";
    /** 校验身份 */
    public static final String FLAG_CHECK_IDENTITY = "flag_check_identity";

    /** 根话题ID列表 */
    public static final String APP_ROOT_TOPIC_IDS = "app_root_topic_ids";

    /** 根话题同步时间 */
    public static final String ROOT_TOPIC_SYNCH_TIME = "root_topic_synch_time";

    public static final String FLAG_SWITCH_CHILD_COUNT = "flag_switch_child_count";

    /**
     * FLAG_SYNC_DATA_RESULT and FLAG_SYNC_DATA_STATUS are separate keys despite similar names, so
     * a value written under one is never read back under the other.
     */
    public static final String FLAG_SYNC_DATA_RESULT = "flag_sync_data_result";
    public static final String FLAG_CHECK_SID_DAY = "flag_check_sid_day";
    public static final String FLAG_NEED_CHECK_SID = "flag_need_check_sid";

    /**
     * Keys without the flag_ prefix follow the same lower-case rule, e.g. SYNC_TRAN_PL holds
     * "sync_tran_pl".
     */
    public static final String SYNC_TRAN_PL = "sync_tran_pl";
    public static final String SYNC_TRAN_ALBUM = "sync_tran_album";

    /** 播放清晰度 */
    public static final String FLAG_PLAY_RESOLUTION = "flag_play_resolution";

    /** 首次进入话题页面标记 */
    public static final String FLAG_FIRST_ENTER_TOPIC = "flag_first_enter_topic";

    /** 首次进入播单页面标记 */
    public static final String FLAG_FIRST_ENTER_PLAYLIST = "flag_first_enter_playlist";

    /** 首次进入缓存页面标记 */
    public static final String FLAG_FIRST_ENTER_KEEP_VIDEO = "flag_first_enter_keep_video";

    /** 首次进入历史页面标记 */
    public static final String FLAG_FIRST_ENTER_HIS_VIDEO = "flag_first_enter_his_video";

    /** 首次进入主页面标记 */
    public static final String FLAG_FIRST_ENTER_MAIN = "flag_first_enter_main";

    /** 查找视频成功标记 */
    public static final String FLAG_FIND_VIDEO_SUCCESS = "flag_find_video_success";

    /** 数据同步状态标记 */
    public static final String FLAG_SYNC_DATA_STATUS = "flag_sync_data_status";

    /**
     * "~", together with HASH_SEPARATOR "#" and SEMICOLON_SEPARATOR ";", has no special meaning in
     * java.util.regex, so String.split with any of them splits on the literal character.
     */
    public static final String TILDE_SEPARATOR = "~";

    public static final String FORCE_INSTALL_TAG = "force_install_tag";
    public static final String APP_FORCE_RECOMM_HIS = "app_force_recomm_his";

    /** 广告控制 */
    public static final String AD_CONTROLLER_RESPONSE = "ad_controller_response";

    /** 分享成功广播 */
    public static final String ACTION_SHARE_SUCCESS = "action_share_success";
    /** 微信登录成功广播 */
    public static final String ACTION_WX_LOGIN_SUCCESS = "action_wx_login_success";
    public static final String ACTION_WX_LOGIN_CANCEL = "action_wx_login_cancel";
    public static final String ACTION_PLAYLIST_UPDATE = "action_playlist_update";

    /**
     * Each request code's value equals the number in its name. The numbers are all distinct, with
     * gaps such as 104 and 108 to 114 unused, so a result handler can match them by value alone.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_106 = 106;
    public static final int REQUEST_CODE_107 = 107;
    public static final int REQUEST_CODE_115 = 115;
    public static final int REQUEST_CODE_116 = 116;
    public static final int REQUEST_CODE_117 = 117;

    public static final int REQUEST_CODE_119 = 119;
    public static final int REQUEST_CODE_120 = 120;

    /**
     * Abbreviated keys keep the lower-case rule, e.g. SP_C_S holds "sp_c_s".
     */
    public static final String SP_C_S = "sp_c_s";
    public static final String SP_P_C = "sp_p_c";
    public static final String SP_Z_V_C = "sp_z_v_c";
    public static final String SP_K_V_C = "sp_k_v_c";
    public static final String SP_R_T_C = "sp_r_t_c";
    public static final String SP_P_H_O_D = "sp_p_h_o_d";

    public static final String PLAY_I_T = "play_i_t";


    /** 未同步视频数据的用户ID */
    public static final String FLAG_UID_UNSYNC_VIDEO_DATA = "flag_uid_unsync_video_data";
    /**
     * The three FLAG_UID_UNSYNC keys are separate, so video, history and topic data each keep
     * their own stored user ID.
     */
    public static final String FLAG_UID_UNSYNC_HIS_DATA = "flag_uid_unsync_his_data";
    public static final String FLAG_UID_UNSYNC_TOPIC_DATA = "flag_uid_unsync_topic_data";
    /** 标记是否清空过首页的数据 */
    public static final String FLAG_NEED_CLEAR_ZERO = "flag_need_clear_zero";
    /** 标记登录用户是否需要清空首页的数据 */
    public static final String FLAG_NEED_CLEAR_USER_ZERO = "flag_need_clear_user_zero";
    /** 允许使用移动网络播放 */
    public static final String FLAG_SWITCH_MOBILE_PLAY = "flag_switch_mobile_play";
    /** 标记本地wids上传成功 */
    public static final String FLAG_UPLOAD_LOCAL_WIDS_SUCCESS = "flag_upload_local_wids_success";
    /** 标记是否使用默认布局 */
    public static final String FLAG_BOOTSTRAP_GENERAL = "flag_bootstrap_general";
    /** 标记是否使用默认播单 */
    public static final String FLAG_BOOTSTRAP_GENERAL_PL = "flag_bootstrap_general_pl";
    public static final String FLAG_BOOTSTRAP_GENERAL_ALBUM = "flag_bootstrap_general_album";

    /**
     * The offline variants are separate keys from FLAG_BOOTSTRAP_GENERAL_PL and
     * FLAG_BOOTSTRAP_GENERAL_ALBUM, so a value set under one never answers a read of the other.
     */
    public static final String FLAG_BOOTSTRAP_GENERAL_OFFLINE_PL = "flag_bootstrap_general_offline_pl";
    public static final String FLAG_BOOTSTRAP_GENERAL_OFFLINE_ALBUM = "flag_bootstrap_general_offline_album";

    /** 标记更新时是否需要上传本地wids */
    public static final String FLAG_NEED_UPLOAD_LOCAL_WIDS_FOR_UPDATE = "flag_need_upload_local_wids_for_update";

    /** 热门关键词标记 */
    public static final String FLAG_HOT_KEYS = "flag_hot_keys";
    public static final String FLAG_LAST_REQUEST_HOME_DATA = "flag_last_request_home_data";

    public static final String FLAG_UPDATE_VIDEO_COUNT = "flag_update_video_count";
    /** 推送数量 */
    public static final String FLAG_PUSH_NUMBER = "flag_push_number";
    /**
     * The main, topic and playlist FLAG_HAS_SHOW_IN keys are independent, so each screen's state
     * is stored and read on its own.
     */
    public static final String FLAG_HAS_SHOW_IN_MAIN = "flag_has_show_in_main";
    public static final String FLAG_HAS_SHOW_IN_TOPIC = "flag_has_show_in_topic";
    public static final String FLAG_HAS_SHOW_IN_PLAYLIST = "flag_has_show_in_playlist";
    public static final String TOPIC_SHOW_FLAG = "topic_show_flag";

    public static final String FIRST_LAUNCH = "first_launch";

    public static final String APP_FORCE_RECOMM = "app_force_recomm";

    public static final String APP_FORCE_RECOMM_WID = "app_force_recomm_wid";
    public static final String APP_FORCE_RECOMM_PID = "app_force_recomm_pid";
    public static final String APP_FORCE_RECOMM_PROFILE = "app_force_recomm_profile";

    public static final String HASH_SEPARATOR = "#";

    /** 广告开关 */
    public static final String SP_AD_SWITCH = "sp_ad_switch";
    public static final String SP_SEARCH_SHOW_SWITCH = "sp_search_show_switch";
    public static final String SP_HOT_TAB_URL = "sp_hot_tab_url";
    public static final String SP_CONFIG_TAB_URL = "sp_config_tab_url";
    public static final String FLAG_Z_P_S_T = "flag_z_p_s_t";


    /**
     * The third and fourth tab each use a name, url and pic triple held under three independent
     * keys, so the three entries are written and read separately.
     */
    public static final String TAB_THIRD_NAME = "tab_third_name";
    public static final String TAB_THIRD_URL = "tab_third_url";
    public static final String TAB_THIRD_PIC = "tab_third_pic";
    public static final String TAB_FORTH_NAME = "tab_forth_name";
    public static final String TAB_FORTH_URL = "tab_forth_url";
    public static final String TAB_FORTH_PIC = "tab_forth_pic";

    /** 字体大小 */
    public static final String TEXT_SIZE_STYLE = "text_size_style";
    public static final String TEXT_SIZE_NORMAL = "text_size_normal";

    public static final String GENERAL_MEN = "general_men";
    public static final String GENERAL_WOMEN = "general_women";
    public static final String GENERAL_AGED = "general_aged";
    public static final String GENERAL_CHILD = "general_child";
    public static final String GENERAL_AND = "general_and";

    public static final String PUSH_BIND_CID_VALUE = "push_bind_cid_value";

    public static final String SEMICOLON_SEPARATOR = ";";

    /**
     * Partner IDs are seven-digit strings, not numbers, so they compare with String.equals, and
     * any leading zero or space in the other text makes the two unequal.
     */
    public static final String PARTNER_ID_1 = "2086811";
    public static final String PARTNER_ID_2 = "2088595";
    public static final String PARTNER_ID_3 = "2081116";
    public static final String PARTNER_ID_4 = "2281252";


    /**
     * These values are lookup keys prefixed "url_", not addresses themselves.
     */
    public static final String WAQU_API_URL = "url_waqu_api";

    public static final String FEEDBACK_API_URL = "url_feedback_api";

    public static final String OP_API_URL = "url_op_api";

    public static final String STATIC_API_URL = "url_static_api";

    public static final String IMG_API_URL = "url_img_api";

    public static final String APP_UPDATE_API_URL = "url_app_update_api";

    public static final String PICSTAT_API_URL = "url_picstat_api";

    public static final String STAT_API_URL = "url_stat_api";

    public static final String VSSAUTH_API_URL = "url_vssauth_api";

    public static final String M_API_URL = "url_m_api";

    /**
     * Extra keys follow the same rule, e.g. EXTRA_VIDEO holds "extra_video", so the sender and the
     * receiver must use the same constant.
     */
    public static final String EXTRA_VIDEO = "extra_video";
    public static final String EXTRA_MESSAGE = "extra_message";

    public static final String EXTRA_TOPIC_CHANGE_LIKE = "extra_topic_change_like";
    
    public static final String EXTRA_PLAYLIST = "extra_playlist";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_ALBUM = "extra_album";

    /**
     * These are 0 to 3, while CommonParams defines its own TYPE_ONE to TYPE_FOUR with the
     * overlapping values 1 to 3, so a bare number does not show which set it came from.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

}
