package com.draranex.tvpialaaff2018.support;

import android.view.View;

public final class Utils {

	/**
	 * Private constructor: the class holds only static helpers.
	 */
	private Utils() {
	}

	/**
	 * Measures the view with no constraint, so its height is known before the first layout pass.
	 */
	public static int getViewHeight(View view) {
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return view.getMeasuredHeight();
	}
}
