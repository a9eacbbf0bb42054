/*
 * Resolves data-binding classes for eleven layouts of this module. A layout resource ID is first
 * mapped to a local index from 1 to 11, then the root view's tag must equal the exact
 * "layout/<name>_0" string for that layout before the matching binding class is built. getLayoutId
 * runs the reverse way, from tag to resource ID, convertBrIdToString names binding variable IDs,
 * and collectDependencies lists the mappers of five other packages.
 */
package com.garrilix.ksjsb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ksjsb.databinding.FragmentToolMusicCollectBindingImpl;
import com.garrilix.ksjsb.databinding.FragmentToolUsersBindingImpl;
import com.garrilix.ksjsb.databinding.ItemMusicCollectBindingImpl;
import com.garrilix.ksjsb.databinding.ItemUserBindingImpl;
import com.garrilix.ksjsb.databinding.LayoutCaigeQuizBindingImpl;
import com.garrilix.ksjsb.databinding.ToolFragmentMycollectBindingImpl;
import com.garrilix.ksjsb.databinding.ToolFragmentQuickCaigeBindingImpl;
import com.garrilix.ksjsb.databinding.ToolFragmentQuickCaigeHomeBindingImpl;
import com.garrilix.ksjsb.databinding.ToolFragmentQuickEnglishBindingImpl;
import com.garrilix.ksjsb.databinding.ToolFragmentSettingBindingImpl;
import com.garrilix.ksjsb.databinding.ToolFragmentTinggeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because the lookup below returns 0 for an unknown layout, and
   * getDataBinder treats only values above 0 as known.
   */
  private static final int LAYOUT_FRAGMENTTOOLMUSICCOLLECT = 1;

  private static final int LAYOUT_FRAGMENTTOOLUSERS = 2;

  private static final int LAYOUT_ITEMMUSICCOLLECT = 3;

  private static final int LAYOUT_ITEMUSER = 4;

  private static final int LAYOUT_LAYOUTCAIGEQUIZ = 5;

  private static final int LAYOUT_TOOLFRAGMENTMYCOLLECT = 6;

  private static final int LAYOUT_TOOLFRAGMENTQUICKCAIGE = 7;

  private static final int LAYOUT_TOOLFRAGMENTQUICKCAIGEHOME = 8;

  private static final int LAYOUT_TOOLFRAGMENTQUICKENGLISH = 9;

  private static final int LAYOUT_TOOLFRAGMENTSETTING = 10;

  private static final int LAYOUT_TOOLFRAGMENTTINGGE = 11;

  /**
   * Sized for the eleven layouts; each resource ID maps to one of the local indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_music_collect, LAYOUT_FRAGMENTTOOLMUSICCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_users, LAYOUT_FRAGMENTTOOLUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_collect, LAYOUT_ITEMMUSICCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_caige_quiz, LAYOUT_LAYOUTCAIGEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_mycollect, LAYOUT_TOOLFRAGMENTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_quick_caige, LAYOUT_TOOLFRAGMENTQUICKCAIGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_quick_caige_home, LAYOUT_TOOLFRAGMENTQUICKCAIGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_quick_english, LAYOUT_TOOLFRAGMENTQUICKENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_tingge, LAYOUT_TOOLFRAGMENTTINGGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a layout from another module skips the
    // switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag checked here is the one set on the inflated root; without it no layout can be
      // confirmed, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, getLayoutId("layout/item_user_0") gives R.layout.item_user; passing that
        // here maps to 4, selects the LAYOUT_ITEMUSER case, and with a matching tag returns
        // ItemUserBindingImpl.
        case  LAYOUT_FRAGMENTTOOLMUSICCOLLECT: {
          if ("layout/fragment_tool_music_collect_0".equals(tag)) {
            return new FragmentToolMusicCollectBindingImpl(component, view);
          }
          // A known layout whose root carries some other tag throws instead of returning null, so
          // a mismatch cannot be mistaken for an unknown layout.
          throw new IllegalArgumentException("The tag for fragment_tool_music_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSERS: {
          if ("layout/fragment_tool_users_0".equals(tag)) {
            return new FragmentToolUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICCOLLECT: {
          if ("layout/item_music_collect_0".equals(tag)) {
            return new ItemMusicCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAIGEQUIZ: {
          if ("layout/layout_caige_quiz_0".equals(tag)) {
            return new LayoutCaigeQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_caige_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMYCOLLECT: {
          if ("layout/tool_fragment_mycollect_0".equals(tag)) {
            return new ToolFragmentMycollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_mycollect is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTQUICKCAIGE: {
          if ("layout/tool_fragment_quick_caige_0".equals(tag)) {
            return new ToolFragmentQuickCaigeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_quick_caige is invalid. Received: " + tag);
        }
        // Tags are compared with equals, so "layout/tool_fragment_quick_caige_0" does not satisfy
        // this case even though it is a prefix of the expected tag.
        case  LAYOUT_TOOLFRAGMENTQUICKCAIGEHOME: {
          if ("layout/tool_fragment_quick_caige_home_0".equals(tag)) {
            return new ToolFragmentQuickCaigeHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_quick_caige_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTQUICKENGLISH: {
          if ("layout/tool_fragment_quick_english_0".equals(tag)) {
            return new ToolFragmentQuickEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_quick_english is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTTINGGE: {
          if ("layout/tool_fragment_tingge_0".equals(tag)) {
            return new ToolFragmentTinggeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_tingge is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, leaving it to the
    // dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any known layout this method still ends in null after the
      // tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags map to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: a missing key gives a null Integer, which is turned into 0 rather than
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID not listed in InnerBrLookup, such as 12, and that
    // null is passed on.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable IDs 0 to 11, twelve entries in all; the nested class keeps the
   * table out of memory until the first lookup touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // ID 0 is the "_all" entry, listed with the variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "isTransparent");
      sKeys.put(8, "item");
      sKeys.put(9, "mIsTransparent");
      sKeys.put(10, "resource");
      sKeys.put(11, "vm");
    }
  }

  /**
   * Maps each root tag to its layout resource ID, the inverse step to INTERNAL_LAYOUT_ID_LOOKUP,
   * so both tables must list the same eleven layouts for getLayoutId and getDataBinder to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_tool_music_collect_0", R.layout.fragment_tool_music_collect);
      sKeys.put("layout/fragment_tool_users_0", R.layout.fragment_tool_users);
      sKeys.put("layout/item_music_collect_0", R.layout.item_music_collect);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/layout_caige_quiz_0", R.layout.layout_caige_quiz);
      sKeys.put("layout/tool_fragment_mycollect_0", R.layout.tool_fragment_mycollect);
      sKeys.put("layout/tool_fragment_quick_caige_0", R.layout.tool_fragment_quick_caige);
      sKeys.put("layout/tool_fragment_quick_caige_home_0", R.layout.tool_fragment_quick_caige_home);
      sKeys.put("layout/tool_fragment_quick_english_0", R.layout.tool_fragment_quick_english);
      sKeys.put("layout/tool_fragment_setting_0", R.layout.tool_fragment_setting);
      sKeys.put("layout/tool_fragment_tingge_0", R.layout.tool_fragment_tingge);
    }
  }
}
