/*
 * Reserves room above the first row of a vertical RecyclerView for a separate sticky view and
 * moves that view up as the list scrolls. getItemOffsets, called for each child, gives the first
 * row a top offset equal to the sticky view's height. On its first call it also caches the layout
 * manager and adds one scroll listener. That listener keeps a running vertical scroll total and
 * passes it to onScroll. When scrolling is enabled, it shifts the sticky view up by that total
 * until only its minimum height stays in view.
 */
package com.draranex.tvpialaaff2018.support;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StickyItemDecoration extends RecyclerView.ItemDecoration
{
	private RecyclerView.LayoutManager layoutManager;
	private RecyclerView recyclerView;
	private int maxHeight, minHeight;
	private boolean scrolling;
	private View stickyView;
	/**
	 * Float.MIN_VALUE is the smallest positive float and serves only as a marker that no scroll
	 * total has been computed yet.
	 */
	private float mScrolledY = Float.MIN_VALUE;

	protected StickyItemDecoration(View stickyView, boolean scrolling)
	{
		this.stickyView = stickyView;
		// maxHeight is both the top offset and the full travel range; minHeight is how much of the
		// view stays showing once it has moved up.
		maxHeight = Utils.getViewHeight(stickyView);
		minHeight = stickyView.getMinimumHeight();
		this.scrolling = scrolling;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		super.getItemOffsets(outRect, view, parent, state);
		// Cached from the first call and reused by later calls.
		if (layoutManager == null)
			layoutManager = parent.getLayoutManager();
		int pos = parent.getChildAdapterPosition(view);

		//if need add offset
		boolean isVertical;
		// GridLayoutManager is a LinearLayoutManager too, so it is left to its own branch.
		if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager))
		{
			isVertical = ((LinearLayoutManager)layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
			if (!isVertical)
				throw new IllegalStateException("Horizontal not supported");

			// Only adapter position 0 is pushed down by the sticky view's height.
			if (pos == 0)
				outRect.top = maxHeight;
		}
		else if (layoutManager instanceof GridLayoutManager)
		{
			isVertical = ((GridLayoutManager)layoutManager).getOrientation() == GridLayoutManager.VERTICAL;
			if (!isVertical)
				throw new IllegalStateException("Horizontal not supported");
			int spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
			// In a grid, offsets the first row: the first spanCount positions.
			if (pos < spanCount)
				outRect.top = maxHeight;
		}
		else if (layoutManager instanceof StaggeredGridLayoutManager)
		{
			isVertical = ((StaggeredGridLayoutManager)layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
			if (!isVertical)
				throw new IllegalStateException("Horizontal not supported");
			int lanes = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
			// With 2 lanes, positions 0 and 1 get the offset.
			if (pos < lanes)
				outRect.top = maxHeight;
		}

		//hook scroll event
		if (recyclerView == null)
		{
			// Only the first RecyclerView passed in gets the listener.
			recyclerView = parent;
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
			{
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy)
				{
					super.onScrolled(recyclerView, dx, dy);

					if (mScrolledY == Float.MIN_VALUE)
					{
						// The first event seeds the total from the platform scroll offset, adding
						// maxHeight when the first laid-out child is not position 0; for example,
						// an offset of 500 with maxHeight 300 starts at 800.
						float top = 0;
						if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) != 0)
							top = maxHeight;
						mScrolledY = top + recyclerView.computeVerticalScrollOffset();
					}
					else
						mScrolledY += dy;

					// After seeding, the total grows by each dy, so it depends on every scroll
					// passing through this listener.
					onScroll(mScrolledY);
					// Example with maxHeight 300 and minHeight 100: a total of 50 moves the view
					// to -50, and a total of 250 is capped at 100-300 = -200, leaving 100 pixels
					// showing.
					if (scrolling)
						stickyView.setTranslationY(Math.max(-mScrolledY, minHeight - maxHeight));
				}
			});
		}
	}

	/**
	 * Hook for subclasses, called with the running total on every scroll event.
	 */
	public void onScroll(float scrolledY)
	{

	}
}
