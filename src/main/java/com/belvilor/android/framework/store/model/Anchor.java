/*
 * Holds one user's profile as a Serializable object with public mutable fields: ids, nickname,
 * avatar, signature, age and gender, room and group ids, follow and fan counts, coin and diamond
 * amounts, verification data and role flags.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Anchor implements Serializable {
	@Expose
	public String ctag;
	@Expose
	public int wadiamond;
	@Expose
	public String uid;
	@Expose
	public String nickName;
	@Expose
	public int verify;
	@Expose
	public String verifyDesc;
	@Expose
	public String picAddress;
	@Expose
	public String autograph;
	@Expose
	public String groupId;
	@Expose
	public int age;
	@Expose
	public int roomId;

	@Expose
	public int focusCount;

	@Expose
	public int fansCount;

	@Expose
	public long wacoin;

	@Expose
	public long outOfMyWacoin;

	@Expose
	public long outWacoin;

	@Expose
	public String gender;

	/**
	 * 我表现出正在关注主播
	 */
	@Expose
	public boolean isFocus;

	/**
	 * 判断参与者是否为主播
	 */
	@Expose
	public boolean isAnchor;

	/**
	 * 判断参与者是否为助理
	 */
	@Expose
	public boolean isGuest;

	@Expose
	public int outWadiamond;

	@Expose
	public int payWadiamond;

	@Override
	public String toString() {
		// Prints fansCount and focusCount as fans and focus, and quotes only some strings. It
		// leaves out wadiamond, verify, verifyDesc, isGuest and payWadiamond, and null strings
		// print as null.
		return "Anchor{" +
				"fans=" + fansCount +
				", focus=" + focusCount +
				", groupId='" + groupId + '\'' +
				", nickName='" + nickName + '\'' +
				", picAddress='" + picAddress + '\'' +
				", roomId=" + roomId +
				", uid='" + uid + '\'' +
				", wacoin=" + wacoin +
				", outOfMyWacoin = " + outOfMyWacoin +
				", outWacoin=" + outWacoin +
				", autograph='" + autograph + '\'' +
				", anchor=" + isAnchor +
				", is_focus=" + isFocus +
				", gender=" + gender +
				", age=" + age +
				", ctag=" + ctag +
				", outWadiamond=" + outWadiamond +
				'}';
	}
}
