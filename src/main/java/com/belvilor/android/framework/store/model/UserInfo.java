/*
 * Account record for one user, extending BaseResponse and read via Gson. It holds login tokens,
 * profile data, counters and the pgc_ settings. The four USER_TYPE codes are values of source.
 * isSidUser and isAdult are the only derived checks, and each reads one string field.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import unnamed.BaseResponse;

/**
 * 用户信息
 */
public class UserInfo extends BaseResponse {

	/**
	 * Two-digit codes stored in source; only USER_TYPE_SID is tested here, by isSidUser.
	 */
	public static final String USER_TYPE_SID = "00";
	public static final String USER_TYPE_QQ = "01";
	public static final String USER_TYPE_WX = "02";
	public static final String USER_TYPE_SNWB = "03";

	private static final long serialVersionUID = -1227939717518142102L;
	public Long id;
	@Expose
	public String uid;
	@Expose
	public String sid;
	@Expose
	public String profile;
	@Expose
	public long qqNumber;
	@Expose
	public String token;
	@Expose
	public long createTime;
	public String myProfiles;
	@Expose
	public String source;
	@Expose
	public boolean firstAccess;

	// 第三方合作方用户id
	@Expose
	public String thirdPratyId;

	@Expose
	public String picAddress;

	@Expose
	public String nickName;

	@Expose
	public String signature;

	@Expose
	public String secret;

	// 认证信息
	@Expose
	public String accessToken;

	@Expose
	public long expiresIn;

	@Expose
	public String last_profile;

	@Expose
	public long availableTime;

	@Expose
	public int scope;
	@Expose
	public long payWadiamond;

	@Expose
	public boolean pgc_act;
	@Expose
	public boolean pgc_modify;
	@Expose
	public String pgc_cid;
	/**
	 * Defaults to 1, which the no-argument and id-only constructors keep; the full constructor
	 * overwrites it.
	 */
	@Expose
	public int pgc_status=1;


	@Expose
	public String tlsSig;

	public boolean isLiveCreater; // 用于判断是否为发起人

	@Expose
	public int noticeCount;

	@Expose
	public int fansCount;
	@Expose
	public int focusCount;
	public UserInfo() {

	}

	public UserInfo(Long id) {
		this.id = id;
	}

	/**
	 * Some parameters map to differently named fields: sign to signature, lastProfile to
	 * last_profile, act and modify to pgc_act and pgc_modify. noticeCount and isLiveCreater are
	 * not set here.
	 */
	public UserInfo(Long id, String sid, String uid, String profile,
			long qqNumber, String token, String source, long createTime,
			String myProfiles, boolean firstAccess, String thirdPratyId,
			String picAddress, String nickName, String sign, String secret,
			String accessToken, long expiresIn, String lastProfile,
					long availableTime, int scope, boolean act, boolean modify, String pgc_cid, int pgc_status,String tlsSig,
					int fansCount,int focusCount) {
		super();
		this.id = id;
		this.sid = sid;
		this.uid = uid;
		this.profile = profile;
		this.qqNumber = qqNumber;
		this.token = token;
		this.source = source;
		this.createTime = createTime;
		this.myProfiles = myProfiles;
		this.firstAccess = firstAccess;
		this.thirdPratyId = thirdPratyId;
		this.picAddress = picAddress;
		this.nickName = nickName;
		this.signature = sign;
		this.secret = secret;
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
		this.last_profile = lastProfile;
		this.availableTime = availableTime;
		this.scope = scope;
		this.pgc_act = act;
		this.pgc_modify = modify;
		this.pgc_cid = pgc_cid;
		this.pgc_status = pgc_status;
		this.tlsSig = tlsSig;
		this.fansCount = fansCount;
		this.focusCount = focusCount;
	}

	/**
	 * Calls equals on the constant, so a null source gives false rather than throwing.
	 */
	public boolean isSidUser() {
		return USER_TYPE_SID.equals(source);
	}

	/**
	 * True for any profile other than exactly "general_child", including null.
	 */
	public boolean isAdult() {
		return !"general_child".equals(profile);
	}

}
