/*
 * Overlays one popup at a time inside a FrameLayout that starts invisible outside the layout
 * editor. The overlay is clickable and focusable, so it takes touches instead of the views behind
 * it while shown. Popups are registered by title, each with an inflated view, an optional data
 * binding and an optional listener. show runs that listener with the binding, adds the view and
 * reveals the overlay, and close hides every popup and clears the overlay.
 */
package com.draranex.tvpialaaff2018.support;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class PopupView extends FrameLayout
{
	public boolean isShowing;
	private LinkedHashMap<String, Popup> popups;

	public PopupView(Context context)
	{
		this(context, null, 0);
	}

	public PopupView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public PopupView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		if (!isInEditMode())
			setVisibility(INVISIBLE);
		setClickable(true);
		setFocusable(true);
		popups = new LinkedHashMap<>();
	}

	public <B> void addPopup(String title, @LayoutRes int layoutRes, ShowListener<B> showRun)
	{
		View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
		// A repeated title replaces the earlier popup, and the view is inflated once here and
		// reused on every show.
		popups.put(title, new Popup(view, showRun));
	}

	public void show(String title)
	{
		// While one popup is up, further show calls are ignored until close runs.
		if (isShowing)
			return;

		// The title must have been registered with addPopup, because the looked-up popup is used
		// directly.
		addView(popups.get(title).show());
		setVisibility(VISIBLE);
		isShowing = true;
	}

	public void close()
	{
		for (Map.Entry<String, Popup> e : popups.entrySet())
			e.getValue().hide();
		setVisibility(INVISIBLE);
		removeAllViews();
		isShowing = false;
	}

	public class Popup
	{
		View view;
		ViewDataBinding binding;
		ShowListener onShowRun;
		boolean isShowing;

		Popup(View view, ShowListener onShowRun)
		{
			this.view = view;
			try
			{
				// When bind throws, the error is dropped and binding stays null, so the listener
				// then gets null.
				this.binding = DataBindingUtil.bind(view);
			}
			catch (Exception e)
			{

			}
			this.onShowRun = onShowRun;
		}

		@SuppressWarnings("unchecked")
		View show()
		{
			if (onShowRun != null)
				onShowRun.onShow(binding);
			isShowing = true;

			return view;
		}

		void hide()
		{
			isShowing = false;
		}
	}

	public interface ShowListener<B>
	{
		void onShow(B binding);
	}
}
