/*
 * Exercises the support widgets on small, hand-made inputs. SectionAdapter is checked for how
 * sections become rows, row types and clicks, and for how load states and empty lists replace
 * items. StickyItemDecoration is checked for its top offset and the scroll values it reports, in a
 * list and in a grid. PopupView is checked for showing one popup at a time, CustomDialog for
 * binding before show, and an inflated image for where its alpha ends up.
 */
package com.draranex.tvpialaaff2018.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.R;
import com.draranex.tvpialaaff2018.databinding.ActivityMainBinding;
import com.draranex.tvpialaaff2018.databinding.DialogQuitBinding;
import com.draranex.tvpialaaff2018.databinding.HolderItemBinding;
import com.draranex.tvpialaaff2018.databinding.PopupUpdateBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each click the sections report, recorded as "model@position".
     */
    private final List<String> clicked = new ArrayList<>();

    /**
     * Uses header layout dialog_promo and item layout holder_item, and a footer layout of 0 gives
     * the section no footer row. Clicks on an item's play button are routed to onClick.
     */
    private SectionAdapter.SectionList<String, HolderItemBinding> section(List<String> items, final boolean footer) {
        SectionAdapter.SectionList<String, HolderItemBinding> section = new SectionAdapter.SectionList<String, HolderItemBinding>("Channels", R.layout.dialog_promo, R.layout.holder_item, items) {
            @Override
            protected void onBindItem(HolderItemBinding binding, String model, int position) {
                binding.title.setText(model);
            }

            @Override
            protected void onClick(View view, HolderItemBinding binding, String model, int position) {
                clicked.add(model + "@" + position);
            }

            @Override
            protected int getFooterLayout() {
                return footer ? R.layout.dialog_promo : 0;
            }
        };
        section.setClickableViews(R.id.play);
        return section;
    }

    /**
     * Keeps a layout manager that is already set, such as the grid's, and lays the list out at 480
     * x 800 so its rows are created and bound.
     */
    private static RecyclerView layout(RecyclerView list, RecyclerView.Adapter adapter) {
        if (list.getLayoutManager() == null)
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void sectionsFlattenHeadersItemsStatesAndFooters() {
        SectionAdapter adapter = new SectionAdapter();
        SectionAdapter.SectionList<String, HolderItemBinding> first = section(Arrays.asList("a", "b", "c"), true);
        SectionAdapter.SectionList<String, HolderItemBinding> second = section(Arrays.asList("d"), false);
        adapter.addSection(first);
        adapter.addSection("second", second);
        // The first section's header, three items and footer make 5 rows, and the second section's
        // header and one item make 2.
        assertEquals(5 + 2, adapter.getItemCount());
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++)
            types[i] = adapter.getItemViewType(i);
        // Row types are offset by 6 per section: the first section uses 0 for its header, 2 for
        // items and 1 for its footer, and the second uses 6 and 8.
        assertEquals("[0, 2, 2, 2, 1, 6, 8]", Arrays.toString(types));
        // Row 6, of type 8, maps back to its section's own loaded item type.
        assertEquals(SectionAdapter.VIEW_TYPE_LOADED, adapter.getSectionItemViewType(6));
        assertEquals(second, adapter.getSection(6));

        RecyclerView list = layout(new RecyclerView(context), adapter);
        // Child 2 is item b, after the header and a.
        assertEquals("b", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        list.getChildAt(2).findViewById(R.id.play).performClick();
        list.getChildAt(6).performClick();
        // Positions are counted within the section: b is item 1 of its section and d is item 0 of
        // its section, reached here by clicking the row itself.
        assertEquals(Arrays.asList("b@1", "d@0"), clicked);

        // A state change alters the row types right away; the views show it after the layout pass
        // further down.
        first.setState(SectionAdapter.Section.LOADING);
        assertEquals(SectionAdapter.VIEW_TYPE_LOADING, adapter.getItemViewType(1));
        first.setState(SectionAdapter.Section.FAILED);
        assertEquals(SectionAdapter.VIEW_TYPE_FAILED, adapter.getItemViewType(1));
        second.setItems(new ArrayList<String>());
        // The failed section keeps its header and footer around one state row (3 rows), and the
        // emptied section shows its header and an empty row (2 rows).
        assertEquals(3 + 2, adapter.getItemCount());
        // Row 4 is the second section's empty row, so its type is the state type plus that
        // section's offset of 6.
        assertEquals(6 + SectionAdapter.VIEW_TYPE_EMPTY, adapter.getItemViewType(4));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("Failed", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("Empty", ((TextView) list.getChildAt(4)).getText().toString());
    }

    @Test
    public void theStickyHeaderOffsetsTheFirstRowAndFollowsTheScroll() {
        View header = new View(context);
        header.setMinimumHeight(120);
        final List<Float> scrolled = new ArrayList<>();
        SectionAdapter adapter = new SectionAdapter();
        adapter.addSection(section(Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"), false));
        RecyclerView list = new RecyclerView(context);
        list.addItemDecoration(new StickyItemDecoration(header, false) {
            @Override
            public void onScroll(float value) {
                scrolled.add(value);
            }
        });
        layout(list, adapter);
        Rect offsets = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(0), offsets);
        // Only the first row gets the header's 120 px above it.
        assertEquals(120, list.getChildAt(0).getTop() - offsets.top);
        list.getDecoratedBoundsWithMargins(list.getChildAt(1), offsets);
        assertEquals(0, list.getChildAt(1).getTop() - offsets.top);

        list.scrollBy(0, 50);
        list.scrollBy(0, 30);
        // The values are the total scroll, 50 and then 50 + 30 = 80; only the last two values are
        // checked.
        assertEquals(Arrays.asList(50f, 80f), scrolled.subList(scrolled.size() - 2, scrolled.size()));

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.addItemDecoration(new StickyItemDecoration(header, false) {});
        layout(grid, adapter);
        List<Integer> tops = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            grid.getDecoratedBoundsWithMargins(grid.getChildAt(i), offsets);
            tops.add(grid.getChildAt(i).getTop() - offsets.top);
        }
        // In a 3-column grid, each view of the first row (children 0 to 2) is offset, and child 3,
        // which starts the second row, is not.
        assertEquals(Arrays.asList(120, 120, 120, 0), tops);
    }

    @Test
    public void popupsShowOneAtATimeUntilClosed() {
        PopupView popup = new PopupView(context);
        final List<Object> shown = new ArrayList<>();
        popup.addPopup("update", R.layout.popup_update, new PopupView.ShowListener<PopupUpdateBinding>() {
            @Override
            public void onShow(PopupUpdateBinding binding) {
                shown.add(binding.update.getText());
            }
        });
        popup.addPopup("loading", R.layout.popup_loading, null);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        popup.show("update");
        // Shown while another popup is up, the popup view still holds a single child.
        popup.show("loading");
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(1, popup.getChildCount());
        assertEquals("Update", shown.get(0).toString());
        // Closing hides the view and removes the popup, after which another popup can be shown.
        popup.close();
        assertFalse(popup.isShowing);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertEquals(0, popup.getChildCount());
        popup.show("loading");
        assertEquals(1, popup.getChildCount());
    }

    @Test
    public void aDialogHandsItsBindingToTheListenerBeforeShowing() {
        final List<Boolean> showingAtBind = new ArrayList<>();
        CustomDialog<DialogQuitBinding> dialog = CustomDialog.with(context, R.style.AppTheme, R.layout.dialog_quit, new CustomDialog.BindingListener<DialogQuitBinding>() {
            @Override
            public void onShow(DialogInterface dialog, DialogQuitBinding binding) {
                showingAtBind.add(((CustomDialog) dialog).isShowing());
                binding.title.setText("Bound");
            }
        });
        dialog.show();
        // The listener ran once, while the dialog was not yet showing.
        assertEquals(Arrays.asList(false), showingAtBind);
        assertTrue(dialog.isShowing());
        assertEquals("Bound", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aBackgroundViewMovesItsAlphaToItsDrawable() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
        assertEquals(1f, binding.image.getAlpha(), 0);
        // The view stays fully opaque while its drawable carries alpha 153 of 255, which is 0.6.
        assertEquals(153, binding.image.getDrawable().getAlpha());
    }
}
