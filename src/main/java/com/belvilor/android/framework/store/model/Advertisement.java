/*
 * Plain data holder for one ad: public, mutable fields and no behaviour. One constructor leaves
 * every field at its default, and the other sets all twenty-one fields at once. Being
 * Serializable, an instance can be written and read whole through Java serialization.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * An ad kept in ad_table by AdvertisementDao, keyed by adid.
 */
public class Advertisement implements Serializable {

	/**
	 * Kept fixed so a serialized Advertisement stays readable after compatible field changes;
	 * changing it makes earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1227939717518142102L;

	public String adid;
	public int pos;
	public int of;
	public float ratio;
	public String download_url;
	public String download_appname;
	public String download_pkgname;
	public String openUrl;
	public String ad_type;
	public int duration;
	public String image;
	public String video;
	public String desc;
	public String download_desc;
	public String close_desc;
	public String confirm_icon;
	public String confirm_bg;
	public String ad_data_type;
	public long seq;
	public long updateTime;
	public String bannerUrl;

	/**
	 * Strings stay null and numbers zero until the public fields are assigned.
	 */
	public Advertisement() {
	}

	/**
	 * Arguments follow the field order; each is stored as given, with no checks, so nulls pass
	 * straight through.
	 */
	public Advertisement(String adid, int pos, int of, float ratio, String download_url,
			String download_appname, String download_pkgname, String openUrl, String ad_type, int duration,
			String image, String video, String desc, String download_desc, String close_desc,
			String confirm_icon, String confirm_bg, String ad_data_type, long seq, long updateTime,
			String bannerUrl) {
		this.adid = adid;
		this.pos = pos;
		this.of = of;
		this.ratio = ratio;
		this.download_url = download_url;
		this.download_appname = download_appname;
		this.download_pkgname = download_pkgname;
		this.openUrl = openUrl;
		this.ad_type = ad_type;
		this.duration = duration;
		this.image = image;
		this.video = video;
		this.desc = desc;
		this.download_desc = download_desc;
		this.close_desc = close_desc;
		this.confirm_icon = confirm_icon;
		this.confirm_bg = confirm_bg;
		this.ad_data_type = ad_data_type;
		this.seq = seq;
		this.updateTime = updateTime;
		this.bannerUrl = bannerUrl;
	}
}
