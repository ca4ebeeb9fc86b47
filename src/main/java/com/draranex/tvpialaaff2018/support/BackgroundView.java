package com.draranex.tvpialaaff2018.support;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public final class BackgroundView extends AppCompatImageView {

	public BackgroundView(Context context) {
		this(context, null, 0);
	}

	public BackgroundView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// getDrawable returns null when no src is set, so the alpha handling is skipped.
		if (getDrawable() != null)
		{
			// The alpha moves to the drawable the view shows, mutated so that other users of the
			// same resource keep theirs, and the view alpha is then reset to fully opaque.
			getDrawable().mutate().setAlpha((int)(getAlpha() * 255));
			setAlpha(1f);
		}
	}
}
