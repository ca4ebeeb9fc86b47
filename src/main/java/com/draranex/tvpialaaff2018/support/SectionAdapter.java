/*
 * Joins an ordered series of sections into one RecyclerView adapter. Each adapter position is
 * found by walking the visible sections in insertion order and summing their row counts.
 * getItemCount, getItemViewType, onBindViewHolder, getSection and getItemPositionInSection all
 * repeat that walk, so they must stay in step. Each added section gets its own block of six view
 * types: getItemViewType adds an offset for header, footer or state, and onCreateViewHolder
 * subtracts the block start again. SectionList holds a model list and turns its rows into typed
 * bind and click calls.
 */
package com.draranex.tvpialaaff2018.support;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unused")
public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Block size per section, one view type each for header, footer, loaded, loading, failed and
	 * empty, matching the VIEW_TYPE offsets 0 to 5.
	 */
	private static final int viewTypeQty = 6;
	private final Map<String, Section> sections = new LinkedHashMap<>();
	/**
	 * Start of each section's view-type block, keyed by tag: the first section gets 0, the next 6,
	 * and so on.
	 */
	private final Map<String, Integer> sectionViewTypeNumbers = new LinkedHashMap<>();
	public static final int VIEW_TYPE_HEADER = 0;
	public static final int VIEW_TYPE_FOOTER = 1;
	public static final int VIEW_TYPE_LOADED = 2;
	public static final int VIEW_TYPE_LOADING = 3;
	public static final int VIEW_TYPE_FAILED = 4;
	public static final int VIEW_TYPE_EMPTY = 5;
	private int viewTypeCount = 0;

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder viewHolder = null;
		// Blocks never overlap, so at most one section matches; for viewType 9 only the block 6 to
		// 11 does, giving offset 3, a loading row.
		for (Map.Entry<String, Integer> e : sectionViewTypeNumbers.entrySet())
			if (viewType >= e.getValue() && viewType < e.getValue() + viewTypeQty)
			{
				int viewTypeInSection = viewType - e.getValue();
				viewHolder = sections.get(e.getKey()).createViewHolder(parent, viewTypeInSection);
			}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
	{
		// Ranges are inclusive: a section of 4 rows starting at 0 covers positions 0 to 3, and the
		// next visible section starts at 4.
		int iniPos = 0, endPos;
		for (Map.Entry<String, Section> e : sections.entrySet())
		{
			Section section = e.getValue();
			if (!section.isVisible())
				continue;
			int itemCount = section.getItemCount();
			if (position >= iniPos && position <= (iniPos + itemCount - 1))
			{
				// The header check comes first, so the first row of a section with a header is
				// bound as the header.
				if (section.hasHeader() && position == iniPos)
				{
					getSection(position).bindViewHolder(viewHolder, getItemPositionInSection(position), VIEW_TYPE_HEADER);

					return;
				}
				endPos = iniPos + itemCount - 1;
				if (section.hasFooter() && position == endPos)
				{
					getSection(position).bindViewHolder(viewHolder, getItemPositionInSection(position), VIEW_TYPE_FOOTER);

					return;
				}
				// -1 marks a row that is neither header nor footer, and bindViewHolder then
				// chooses by the section's state.
				getSection(position).bindViewHolder(viewHolder, getItemPositionInSection(position), -1);

				return;
			}
			iniPos += itemCount;
		}
		// Reached when the position is negative or not below getItemCount.
		throw new IndexOutOfBoundsException("Invalid position");
	}

	/**
	 * For each section, each item has its own view type.
	 * All view types are unique(no same view type between two sections).
	 * Using modulo operations to get the relative view type in section.
	 *
	 * @see SectionAdapter#viewTypeQty
	 * @see Section#createViewHolder
	 * @see Section#bindViewHolder
	 */
	@Override
	public int getItemViewType(int position)
	{
		int iniPos = 0, endPos;
		for (Map.Entry<String, Section> e : sections.entrySet())
		{
			Section section = e.getValue();
			if (!section.isVisible())
				continue;
			int itemCount = section.getItemCount();
			if (position >= iniPos && position <= (iniPos + itemCount - 1))
			{
				// Example: section A has a header and three loaded items, and section B is a
				// loading section with no header. A takes positions 0 to 3, where position 0 gives
				// 0 and positions 1 to 3 give 0+2=2. B's single row at position 4 gives 6+3=9.
				int viewType = sectionViewTypeNumbers.get(e.getKey());
				if (section.hasHeader() && position == iniPos)
					return viewType;
				endPos = iniPos + itemCount - 1;
				if (section.hasFooter() && position == endPos)
					return viewType + VIEW_TYPE_FOOTER;
				// The offsets are the VIEW_TYPE_* values, which are not the same as the Section
				// state numbers.
				switch (section.getState())
				{
					case Section.LOADING:
						viewType += VIEW_TYPE_LOADING;
						break;
					case Section.LOADED:
						viewType += VIEW_TYPE_LOADED;
						break;
					case Section.FAILED:
						viewType += VIEW_TYPE_FAILED;
						break;
					case Section.EMPTY:
						viewType += VIEW_TYPE_EMPTY;
						break;
					default:
						throw new IllegalStateException("Invalid state");
				}
				return viewType;
			}
			iniPos += itemCount;
		}
		throw new IndexOutOfBoundsException("Invalid position");
	}

	public int getSectionItemViewType(int position)
	{
		// Every block starts at a multiple of six, so the remainder is the in-section offset; for
		// example 9 % 6 = 3, a loading row.
		return getItemViewType(position) % viewTypeQty;
	}

	@Override
	public int getItemCount()
	{
		int qty = 0;
		for (Map.Entry<String, Section> e : sections.entrySet())
		{
			Section section = e.getValue();
			if (section.isVisible())
				qty += section.getItemCount();
		}

		return qty;
	}

	/**
	 * Returns null for an unknown tag.
	 */
	public Section getSection(String tag)
	{
		return sections.get(tag);
	}

	public Section getSection(int position)
	{
		int iniPos = 0;
		for (Map.Entry<String, Section> e : sections.entrySet())
		{
			Section section = e.getValue();
			if (!section.isVisible())
				continue;
			int itemCount = section.getItemCount();
			if (position >= iniPos && position <= (iniPos + itemCount - 1))
				return section;
			iniPos += itemCount;
		}
		throw new IndexOutOfBoundsException("Invalid position");
	}

	private int getItemPositionInSection(int position)
	{
		int iniPos = 0, endPos;
		for (Map.Entry<String, Section> e : sections.entrySet())
		{
			Section section = e.getValue();
			if (!section.isVisible())
				continue;
			int itemCount = section.getItemCount();
			endPos = iniPos + itemCount - 1;
			if (position >= iniPos && position <= endPos)
				return position - iniPos - (section.hasHeader() ? 1 : 0);
			iniPos += itemCount;
		}
		throw new IndexOutOfBoundsException("Invalid position");
	}

	public void addSection(Section section)
	{
		// A random UUID tag makes every such call a distinct entry.
		addSection(UUID.randomUUID().toString(), section);
	}

	public void addSection(String tag, Section section)
	{
		section.setTag(tag);
		// setState later refreshes through this adapter link, so a section must be added before
		// its state changes.
		section.adapter = this;
		// Reusing a tag replaces the section in its old place in the order and gives it a fresh
		// block of view types, leaving the old block unused.
		sections.put(tag, section);
		sectionViewTypeNumbers.put(tag, viewTypeCount);
		viewTypeCount += viewTypeQty;
	}

	public static abstract class Section
	{
		public static final int LOADING = 0;
		public static final int LOADED = 1;
		public static final int FAILED = 2;
		public static final int EMPTY = 3;
		/**
		 * Ids of the views that forward clicks to onClick, set through setClickableViews.
		 */
		int[] clickableIds;
		String tag, title;
		int layout, headerLayout;
		SectionAdapter adapter;
		/**
		 * This TextView is created once per section, on the first failed or empty holder. The same
		 * view becomes the item view of every failed or empty holder of this section, and
		 * bindViewHolder writes to it rather than to the holder's view.
		 */
		TextView stateView;
		@State
		int state = LOADED;

		protected Section(@LayoutRes int layout)
		{
			this.layout = layout;
		}

		protected Section(String title, @LayoutRes int layout)
		{
			this(layout);
			this.title = title;
		}

		protected Section(String title, @LayoutRes int headerLayout, @LayoutRes int layout)
		{
			this(layout);
			this.title = title;
			this.headerLayout = headerLayout;
		}

		@NonNull
		private RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewTypeInSection)
		{
			ViewHolder viewHolder = null;
			switch (viewTypeInSection)
			{
				case SectionAdapter.VIEW_TYPE_HEADER:
					// A header row uses getHeaderLayout, which a subclass may override.
					viewHolder = new ViewHolder(parent, getHeaderLayout());
					break;
				case SectionAdapter.VIEW_TYPE_FOOTER:
					// getFooterLayout is 0 unless overridden, and hasFooter then keeps footer rows
					// from existing.
					viewHolder = new ViewHolder(parent, getFooterLayout());
					break;
				case SectionAdapter.VIEW_TYPE_LOADING:
					LinearLayout ll = new LinearLayout(parent.getContext());
					ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					ll.setOrientation(LinearLayout.VERTICAL);
					// The padding and the bar height of 72 are raw pixel values, not
					// density-scaled.
					ll.setPadding(0, 150, 0, 150);
					ProgressBar pb = new ProgressBar(parent.getContext());
					pb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72));
					ll.addView(pb);
					viewHolder = new ViewHolder(ll);
					break;
				case SectionAdapter.VIEW_TYPE_FAILED:
				case SectionAdapter.VIEW_TYPE_EMPTY:
					if (stateView == null)
					{
						stateView = new TextView(parent.getContext());
						stateView.setGravity(Gravity.CENTER);
						stateView.setPadding(0, 128, 0, 128);
					}
					viewHolder = new ViewHolder(stateView);
					break;
				case SectionAdapter.VIEW_TYPE_LOADED:
					viewHolder = new ViewHolder(parent, this.layout);
					break;
			}

			// Click listener
			if (viewHolder != null && clickableIds != null && clickableIds.length > 0)
				for (final int id : clickableIds)
				{
					// Ids not found in this holder's view are skipped. This runs for every holder
					// kind, so header and state rows also get listeners when the ids exist there.
					View view = viewHolder.itemView.findViewById(id);
					if (view != null)
					{
						final ViewHolder vh = viewHolder;
						view.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// Forward the click to the section
								Section.this.onClick(v, vh);
							}
						});
					}

					// Set item view click listener
					final ViewHolder vh = viewHolder;
					// With at least one clickable id, the whole row also forwards its clicks, with
					// the row itself as the clicked view; with no ids, the row gets no listener.
					viewHolder.itemView.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// Forward the click to the section
							Section.this.onClick(v, vh);
						}
					});
				}

			return viewHolder;
		}

		private void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, int part)
		{
			// Header
			if (part == SectionAdapter.VIEW_TYPE_HEADER)
				onBindHeader(viewHolder.itemView, title);
			// Footer
			else if (part == SectionAdapter.VIEW_TYPE_FOOTER)
				onBindFooter(viewHolder.itemView);
			else
			{
				// The state is read at bind time, while the holder was chosen by the state
				// getItemViewType saw. setState triggers a full refresh, so rows are typed and
				// bound again under the new state.
				switch (state)
				{
					case LOADING:
						onStateLoading(viewHolder.itemView);
						break;
					case LOADED:
						onBindItem(viewHolder, position);
						break;
					case FAILED:
						// Failed and empty rows are bound through the shared stateView with fixed
						// text and no drawable, and subclasses can override the two handlers to
						// change that.
						onStateFailed(stateView, "Failed", 0);
						break;
					case EMPTY:
						onStateEmpty(stateView, "Empty", 0);
						break;
					default:
						throw new IllegalStateException("Invalid state");
				}
			}
		}

		/**
		 * Sets the ids of the views whose clicks are forwarded to onClick.
		 */
		public Section setClickableViews(@IdRes int... ids)
		{
			clickableIds = ids;

			return this;
		}

		protected void onClick(View view, ViewHolder holder)
		{

		}

		protected void onBindHeader(View view, String title)
		{

		}

		protected void onBindFooter(View view)
		{

		}

		protected void onStateLoading(View view)
		{

		}

		protected void onStateEmpty(View view, String emptyMessage, @DrawableRes int drawable)
		{
			// A drawable id of 0 means none, and any drawable already on the view stays in place.
			if (drawable != 0)
			{
				Drawable d = AppCompatResources.getDrawable(view.getContext(), drawable);
				((TextView)view).setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
			}
			((TextView)view).setText(emptyMessage);
		}

		protected void onStateFailed(View view, String failedMessage, @DrawableRes int drawable)
		{
			if (drawable != 0)
			{
				Drawable d = AppCompatResources.getDrawable(view.getContext(), drawable);
				((TextView)view).setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
			}
			((TextView)view).setText(failedMessage);
		}

		protected abstract void onBindItem(RecyclerView.ViewHolder viewHolder, int position);

		public int getItemCount()
		{
			// One content row, plus one row each for a header and a footer when present;
			// SectionList replaces the content row with its items when loaded.
			return 1 + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
		}

		protected int getHeaderLayout()
		{
			return headerLayout;
		}

		protected int getFooterLayout()
		{
			return 0;
		}

		public int getSpanCount()
		{
			return 1;
		}

		/**
		 * Sets the section's state and refreshes the adapter.
		 */
		public void setState(@State int state)
		{
			this.state = state;
			// adapter is set only by addSection, so this needs the section to be added first.
			adapter.notifyDataSetChanged();
		}

		public int getState()
		{
			return state;
		}

		private void setTag(String tag)
		{
			this.tag = tag;
		}

		public String getTag()
		{
			return tag;
		}

		boolean hasHeader()
		{
			// A header exists only when a nonzero header layout was given or getHeaderLayout is
			// overridden.
			return getHeaderLayout() != 0;
		}

		boolean hasFooter()
		{
			return getFooterLayout() != 0;
		}

		public boolean isVisible()
		{
			// Visibility is read during every position walk, so a subclass returning false here
			// hides all its rows; a change takes effect on the next adapter refresh.
			return true;
		}

		class ViewHolder extends RecyclerView.ViewHolder
		{
			private ViewDataBinding binding;

			ViewHolder(View view)
			{
				super(view);
				try
				{
					// If bind throws, the exception is dropped and binding stays null.
					binding = DataBindingUtil.bind(itemView);
				}
				catch (Exception e)
				{
				}
			}

			ViewHolder(ViewGroup parent, @LayoutRes int resource)
			{
				// Inflating against the parent without attaching gives the row the parent's layout
				// params.
				this(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
			}
		}

		@IntDef({LOADING, LOADED, FAILED, EMPTY})
		@interface State
		{
		}
	}

	public static abstract class SectionList<M, B> extends Section
	{
		private final List<M> items = new ArrayList<>();

		protected SectionList(@LayoutRes int layoutRes, List<M> items)
		{
			super(layoutRes);
			// The list is copied, so later changes to the caller's list do not reach the section.
			this.items.addAll(items);
		}

		protected SectionList(String title, @LayoutRes int layoutRes, List<M> items)
		{
			super(title, layoutRes);
			this.items.addAll(items);
		}

		protected SectionList(String title, @LayoutRes int headerLayoutRes, @LayoutRes int layoutRes, List<M> items)
		{
			super(title, headerLayoutRes, layoutRes);
			this.items.addAll(items);
		}

		@Override
		public int getItemCount()
		{
			int count = super.getItemCount();
			switch (state)
			{
				case LOADING:
				case FAILED:
				case EMPTY:
					return count;
				case LOADED:
					// Loaded rows are the base count with its single content row swapped for the
					// items, so a header plus three items gives 2+3-1 = 4. A list built from an
					// empty list stays LOADED and shows no item rows.
					return count + items.size() - 1;
				default:
					throw new IllegalStateException("Invalid state");
			}
		}

		public void setItems(List<M> items)
		{
			this.items.clear();
			this.items.addAll(items);
			// An empty list switches the section to EMPTY, so one state row shows instead of
			// nothing.
			setState(items.size() == 0 ? EMPTY : LOADED);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected final void onBindItem(RecyclerView.ViewHolder viewHolder, int position)
		{
			// The cast is unchecked, and binding is null when the row's view did not bind.
			B binding = (B)((ViewHolder)viewHolder).binding;
			onBindItem(binding, items.get(position), position);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onClick(View view, ViewHolder holder)
		{
			super.onClick(view, holder);
			// Only item rows hand on a model; a header, footer or state row has none.
			if (adapter.getSectionItemViewType(holder.getAdapterPosition()) != VIEW_TYPE_LOADED)
				return;
			// The position in the whole adapter is turned into the item's index in this section.
			int position = adapter.getItemPositionInSection(holder.getAdapterPosition());
			B binding = (B)holder.binding;
			onClick(view, binding, items.get(position), position);
		}

		@Override
		public SectionList setClickableViews(@IdRes int... ids)
		{
			super.setClickableViews(ids);
			// Returning this typed as SectionList keeps chained calls on the subclass type.
			return this;
		}

		protected abstract void onBindItem(B binding, M model, int position);

		protected void onClick(View view, B binding, M model, int position)
		{
		}
	}
}
