/*
 * Fills a small video card for a playlist entry; setVideoInfo writes its image and text fields and
 * shows a marker label only for the matching entry.
 */
package com.belvilor.android.guitar.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.CardData;
import unnamed.PlaylistCardData;
import unnamed.TimeUtils;
import unnamed.FormatUtils;
import unnamed.ImageLoader;
import unnamed.DurationUtils;

public class CardPlaylistVideoView extends CardSmallVideoView {

	public CardPlaylistVideoView(Context context, String tag, CardData data) {
		super(context, tag);
		// setVideoInfo casts this data to PlaylistCardData, so passing any other type throws
		// ClassCastException there.
		this.y = data;
	}

	public CardPlaylistVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setVideoInfo() {
		if (b != null) {
			// Mark the video the user watched last in this playlist
			if (((PlaylistCardData)y).m != null && ((PlaylistCardData)y).m.equals(b)) {
				f.setText("上次观看");
				f.setVisibility(VISIBLE);
			} else {
				f.setVisibility(GONE);
			}
			ImageLoader.b(b.imgUrl, c);
			d.setText(b.title);
			// The 1000L factor makes the product long, avoiding int overflow; 90 becomes 90000.
			e.setText(DurationUtils.a(b.duration * 1000L));
			g.setText(String.format(m, FormatUtils.a((long) b.watchCount), TimeUtils.a(b.createTime)));
		}
	}

}
