/*
 * Holds one bill row as Gson-mapped public fields, with string constants for the bill kinds and
 * recharge currencies.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 账单记录
 */
public class BillRecord implements Serializable {
	@Expose
	public String billType;
	/**
	 * The status codes arrive as strings, so compare against "1", not the int 1.
	 */
	@Expose
	public String billStatus;//申请中(0),审核通过(1),已打款(2),未通过(3),完成(100)
	@Expose
	public int billMoney;
	@Expose
	public long billTime;
	@Expose
	public long billCount;
	@Expose
	public String incomeName;
	@Expose
	public String incomeType;
	@Expose
	public String rechargeType;//wacoin,wadiamond
	public static final String BILL_CASH = "cash";//提现
	public static final String BILL_INCOME = "income";//收益
	public static final String BILL_RECHARGE = "recharge";//充值
	/**
	 * These two constants spell the two values listed in rechargeType's comment.
	 */
	public static final String RECHARGE_WACOIN = "wacoin";
	public static final String RECHARGE_DIAMOND = "wadiamond";
}
