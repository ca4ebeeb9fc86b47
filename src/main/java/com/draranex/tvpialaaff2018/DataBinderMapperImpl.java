/*
 * Maps each of this app's data-bound layouts to its generated binding class. A layout resource id
 * is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * must then equal that layout's "layout/<name>_0" string before the binding is built. getLayoutId
 * works the other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString resolves bindable ids through InnerBrLookup. Layout ids missing from the
 * table give null, and collectDependencies supplies the base adapters mapper as a dependency.
 */
package com.draranex.tvpialaaff2018;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.draranex.tvpialaaff2018.databinding.ActivityGameBindingImpl;
import com.draranex.tvpialaaff2018.databinding.ActivityMainBindingImpl;
import com.draranex.tvpialaaff2018.databinding.ActivitySingleBindingImpl;
import com.draranex.tvpialaaff2018.databinding.DialogFinishBindingImpl;
import com.draranex.tvpialaaff2018.databinding.DialogPromoBindingImpl;
import com.draranex.tvpialaaff2018.databinding.DialogQuitBindingImpl;
import com.draranex.tvpialaaff2018.databinding.DialogUpdateBindingImpl;
import com.draranex.tvpialaaff2018.databinding.HolderItemBindingImpl;
import com.draranex.tvpialaaff2018.databinding.PopupUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYGAME = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSINGLE = 3;

  private static final int LAYOUT_DIALOGFINISH = 4;

  private static final int LAYOUT_DIALOGPROMO = 5;

  private static final int LAYOUT_DIALOGQUIT = 6;

  private static final int LAYOUT_DIALOGUPDATE = 7;

  private static final int LAYOUT_HOLDERITEM = 8;

  private static final int LAYOUT_POPUPUPDATE = 9;

  /**
   * Keyed by R.layout resource id, with the local index as the value, and sized for the nine
   * layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single, LAYOUT_ACTIVITYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish, LAYOUT_DIALOGFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo, LAYOUT_DIALOGPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit, LAYOUT_DIALOGQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_item, LAYOUT_HOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_update, LAYOUT_POPUPUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, which skips the whole block and returns null;
    // activity_main, for example, yields 2 and reaches the LAYOUT_ACTIVITYMAIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, so callers can tell
      // it apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAME: {
          // Only the exact "_0" tag string is accepted; a tag naming any other layout or variant
          // throws IllegalArgumentException rather than building a binding over the wrong view
          // tree.
          if("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLE: {
          if("layout/activity_single_0".equals(tag)) {
            return new ActivitySingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINISH: {
          if("layout/dialog_finish_0".equals(tag)) {
            return new DialogFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMO: {
          if("layout/dialog_promo_0".equals(tag)) {
            return new DialogPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUIT: {
          if("layout/dialog_quit_0".equals(tag)) {
            return new DialogQuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERITEM: {
          if("layout/holder_item_0".equals(tag)) {
            return new HolderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUPDATE: {
          if("layout/popup_update_0".equals(tag)) {
            return new PopupUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null even though no layout is
      // handled here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every layout id, known or not, ends at the null return below
      // once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unregistered tag gives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0 instead of unboxing null into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only one registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one entry, the library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested holders, both tables are built by Java class initialization on first use, when
   * getLayoutId or convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);
    static {
      // Each key is the same tag string that getDataBinder checks, so a new layout needs an entry
      // in this table, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_single_0", R.layout.activity_single);
      sKeys.put("layout/dialog_finish_0", R.layout.dialog_finish);
      sKeys.put("layout/dialog_promo_0", R.layout.dialog_promo);
      sKeys.put("layout/dialog_quit_0", R.layout.dialog_quit);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/holder_item_0", R.layout.holder_item);
      sKeys.put("layout/popup_update_0", R.layout.popup_update);
    }
  }
}
