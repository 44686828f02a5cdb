/*
 * Lets callers read and store an ad object per list position index.
 */
package unnamed;

import com.belvilor.android.guitar.ad.IBaseAd;

public interface NativeAdPositions {
	public IBaseAd getNativeResponseByPosition(int index);
	
	public void setNativeResponseByPosition(int index, IBaseAd bda);
}
