/*
 * Builds thumbnail URLs by appending a size suffix to a base picture URL, picking the larger size
 * when the matching dimension resource is wide enough; empty input gives an empty string.
 */
package unnamed;

import android.content.res.Resources;

import com.belvilor.android.guitar.R;
import com.belvilor.android.guitar.WaquApplication;

public class AdImageUrls {
	
	public static String getBigPicUrl(String picUrl) {
	    if (StringUtils.isEmpty(picUrl))
	      return "";
	    
	    Resources res = WaquApplication.getInstance().getResources();
	    int bigPicWidth = res.getDimensionPixelSize(R.dimen.ad_big_pic_width);
	    
	    // Example: a resolved width of 270 px yields the 250x250 suffix, while 200 px yields the
	    // 150x150 one.
	    if (bigPicWidth >= 260){
	      return picUrl + "_250x250.jpg";
	    }
	    return picUrl + "_150x150.jpg";
    }
	
	 public static String getSmallPicUrl(String picUrl) {
	    if (StringUtils.isEmpty(picUrl))
	    	return "";
	    
	    Resources res = WaquApplication.getInstance().getResources();
	    int smallPicWidth = res.getDimensionPixelSize(R.dimen.ad_small_pic_width);
	    if (smallPicWidth >= 125)
	      return picUrl + "_120x120.jpg";
	    return picUrl + "_60x60.jpg";
    }
}
