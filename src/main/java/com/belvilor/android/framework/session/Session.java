/*
 * Holds the current user for the process: login stores the user, its database name and the saved
 * root path, logout clears them, and getUserInfo reloads the user from UserInfoDao when memory is
 * empty. Database names and per-user folders are derived from the user's uid or, for sid users,
 * the sid, plus a child or adult suffix taken from profile.
 */
package com.belvilor.android.framework.session;

import com.belvilor.android.framework.store.dao.UserInfoDao;
import com.belvilor.android.framework.store.model.UserInfo;

import java.io.File;

import unnamed.DaoManager;
import unnamed.Logger;
import unnamed.Prefs;
import unnamed.StringUtils;
import unnamed.UserInfoException;

/**
 * 用户会话session管理
 */
public class Session {
	
	Session() {
		Logger.log("--------create session--------");
	}
	
	public static Session getInstance() {
		// The holder class is initialized on the first call, so the single instance is created
		// lazily and once, by JVM class-initialization rules.
		return SessionHolder.instance; 
	}
	
	private static class SessionHolder {
		static Session instance = new Session();
		
		private SessionHolder() {};
	}
	
	/**
	 * volatile so a user set by login or getUserInfo on one thread is seen by other threads.
	 */
	private volatile  UserInfo userInfo;

	private static final String ROOT_FILE_PATH = "root_file_path";
	private String rootPath;
	private String dbName;
	public static final String UID_PRE_FIX = "uid_";
	
	public void login(UserInfo userInfo){
		this.userInfo = userInfo;
		rootPath = Prefs.getString(ROOT_FILE_PATH, "");
		dbName = getDbName(userInfo);
		Prefs.setDbName(dbName);
		DaoManager.getDao(UserInfoDao.class).saveCurrent(userInfo);
	}
	
	public void logout(){
		DaoManager.getDao(UserInfoDao.class).deleteAll();
		userInfo = null;
		rootPath = null;
		dbName = null;
	}
	
	/**
	 * 获取当前用户信息
	 * @throws UserInfoException
	 */
	public UserInfo getUserInfo() throws UserInfoException{
		if(userInfo == null)
			userInfo = DaoManager.getDao(UserInfoDao.class).loadCurrent();
		
		if(userInfo == null)
			throw new UserInfoException("userinfo is empty !!!");
		
		return userInfo;
	}
	
	/**
	 * 是否是当前用户
	 */
	public boolean isCurrentUser(String uid){
		// sid users never count as current; uid must be non-null.
		return (userInfo != null && !userInfo.isSidUser() && uid.equals(userInfo.uid));
	}
	
	/**
	 * 判断是否登录
	 */
	public boolean isLogined() {
		boolean logined = false;
		try {
			UserInfo userInfo = getUserInfo();
			// A missing user throws, which is logged and gives false.
			if(userInfo != null && !userInfo.isSidUser() && StringUtils.isNotEmpty(userInfo.uid))
				logined = true;
		} catch (UserInfoException e) {
			Logger.error(e);
		}
		
		return logined;
	}
	
	
	public String getRootPath() {
		if(StringUtils.isEmpty(rootPath))
		rootPath = Prefs.getString(ROOT_FILE_PATH, "");
		return rootPath;
	}
	
	
	public String getDbName() {
		// Needs a non-null userInfo when dbName is empty, so login or getUserInfo must come first.
		if(StringUtils.isEmpty(dbName))
			dbName = getDbName(userInfo);
		return dbName;
	}
	
	public String getDbName(UserInfo userInfo){
		// Example: uid 42 with profile general_child gives uid_42_general_child.db; sid abc with
		// any other profile gives abc_general_adult.db.
		return userInfo.isSidUser() ? userInfo.sid+getDbSuffix(userInfo) : UID_PRE_FIX+userInfo.uid+getDbSuffix(userInfo);
	}
	
	private String getDbSuffix(UserInfo userInfo){
		return "general_child".equals(userInfo.profile) ? "_general_child.db" : "_general_adult.db";
	}
	
	public String getUserPath(UserInfo userInfo) {
		String userPath = "";
		if(userInfo != null)
		userPath = getRootPath() + File.separator + (userInfo.isSidUser() ? userInfo.sid + getUserFileSuffix(userInfo) : UID_PRE_FIX+userInfo.uid+getUserFileSuffix(userInfo));

		return userPath;
	}
	
	public String getUserPath(UserInfo userInfo, String rootPath) {
		String userPath = "";
		if(userInfo != null)
		userPath = rootPath + File.separator +(userInfo.isSidUser() ? userInfo.sid + getUserFileSuffix(userInfo) : UID_PRE_FIX+userInfo.uid+getUserFileSuffix(userInfo));
		return userPath;
	}
	
	private String getUserFileSuffix(UserInfo userInfo){
		return "general_child".equals(userInfo.profile) ? File.separator+userInfo.profile+File.separator : File.separator+"general_adult"+File.separator;
	}
	
	public void saveRootPath(String rootPath){
		this.rootPath = rootPath;
		// Kept in Prefs so login and getRootPath in later sessions read the same path.
		Prefs.putString(ROOT_FILE_PATH, rootPath);
	}		

	
}
