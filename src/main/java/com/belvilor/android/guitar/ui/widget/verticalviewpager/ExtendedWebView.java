/*
 * WebView that adds a check for whether its content can still scroll up or down, worked out from
 * the scroll range, the visible extent and the current offset.
 */
package com.belvilor.android.guitar.ui.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView{

  public ExtendedWebView(Context context) {
    super(context);
  }

  public ExtendedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * A negative direction asks about scrolling up; any other value asks about scrolling down.
   * Example: range 2000 and extent 800 give a maximum of 1200. At offset 0, up returns false; at
   * offset 1199, down returns false because of the minus-one margin.
   */
  public boolean canScrollVertical(int direction) {
    boolean canScroll = false;
    final int webContentHeight = computeVerticalScrollRange();
    final int deviceHeight = computeVerticalScrollExtent();
    final int maxScrollValue = webContentHeight - deviceHeight;
    if (maxScrollValue != 0) { // content is scrollable

      final int verticalScrollOffset = computeVerticalScrollOffset();
      boolean negativeDirection = direction < 0;
      if (negativeDirection) {
        canScroll = verticalScrollOffset > 0;
      } else {
        canScroll = verticalScrollOffset < maxScrollValue - 1;
      }
    }

    return canScroll;

  }
}
