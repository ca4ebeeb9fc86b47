/*
 * Wraps an AppCompatDialog around a layout inflated from a resource and tries to turn that layout
 * into a data binding. The binding goes to an optional listener just before the dialog shows.
 * cancel and dismiss tell the listener first and then run the platform behaviour. dismiss finally
 * drops the listener, so a listener must be set again before the next show. The binding type B is
 * chosen by the caller and is cast without a runtime check.
 */
package com.draranex.tvpialaaff2018.support;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;

public final class CustomDialog<B> extends AppCompatDialog
{
	private ViewDataBinding binding;
	private BindingListener<B> listener;
	private View contentView;

	@NonNull
	public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int layoutRes)
	{
		return new CustomDialog<>(context, theme, layoutRes);
	}

	@NonNull
	public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int layoutRes, boolean cancelable)
	{
		CustomDialog<B> dialog = new CustomDialog<>(context, theme, layoutRes);
		dialog.setCancelable(cancelable);

		return dialog;
	}

	@NonNull
	public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int layoutRes, BindingListener<B> listener)
	{
		return new CustomDialog<>(context, theme, layoutRes, listener);
	}

	private CustomDialog(Context context, @StyleRes int theme, @LayoutRes int layoutRes)
	{
		super(context, theme);

		contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
		setContentView(contentView);
		try
		{
			// If bind throws, the exception is printed and binding stays null, so listeners then
			// receive null.
			binding = DataBindingUtil.bind(contentView);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private CustomDialog(Context context, @StyleRes int theme, @LayoutRes int layoutRes, BindingListener<B> listener)
	{
		this(context, theme, layoutRes);

		this.listener = listener;
	}

	public void setBindingListener(BindingListener<B> listener)
	{
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void show()
	{
		if (listener != null)
			listener.onShow(this, (B)binding);
		super.show();
	}

	@Override
	public void cancel()
	{
		if (listener != null)
			listener.onCancel(this);
		super.cancel();
	}

	@Override
	public void dismiss()
	{
		if (listener != null)
			listener.onDismiss(this);
		super.dismiss();
		// The listener is cleared after super.dismiss, so it hears onDismiss once and not again if
		// the dialog is shown later.
		setBindingListener(null);
	}

	/**
	 * Only onShow must be implemented, and the cancel and dismiss callbacks default to doing
	 * nothing.
	 */
	public static abstract class BindingListener<B>
	{
		public abstract void onShow(DialogInterface dialog, B binding);

		public void onCancel(DialogInterface dialog) {}

		public void onDismiss(DialogInterface dialog) {}
	}
}
