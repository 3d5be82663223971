// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): an empty frame
// that inflates from layout XML; loading an ad shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	/**
	 * Only the XML constructor exists, while the real AdView also takes just a Context.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
