/*
 * Maps layout resources to generated binding classes for this module. getDataBinder first turns
 * the resource id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag to choose the binding class, which for layout_main can be the default or the v21
 * variant. getLayoutId does the reverse lookup from tag to resource, and convertBrIdToString turns
 * BR ids back into names. collectDependencies adds the mappers of the libraries this module uses,
 * so their layouts resolve as well.
 */
package cn.tellanor.cloud.pc.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.common.databinding.ActivityPicturesShowBindingImpl;
import cn.tellanor.cloud.pc.common.databinding.LayoutMainBindingImpl;
import cn.tellanor.cloud.pc.common.databinding.LayoutMainBindingV21Impl;
import cn.tellanor.cloud.pc.common.databinding.PsPictureShowBindingImpl;
import cn.tellanor.cloud.pc.common.databinding.PsPicturesShowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
   * mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYPICTURESSHOW = 1;

  private static final int LAYOUT_LAYOUTMAIN = 2;

  private static final int LAYOUT_PSPICTURESHOW = 3;

  private static final int LAYOUT_PSPICTURESSHOW = 4;

  /**
   * Key is the R.layout resource id; value is one of the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pictures_show, LAYOUT_ACTIVITYPICTURESSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main, LAYOUT_LAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_picture_show, LAYOUT_PSPICTURESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_pictures_show, LAYOUT_PSPICTURESSHOW);
  }

  /**
   * Returns null for layouts this module does not own, so the caller can try another mapper. A
   * known layout without a tag throws a RuntimeException. A known layout with an unexpected tag
   * throws an IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPICTURESSHOW: {
          // The tag records which resource folder the layout came from, for example "layout/…_0".
          if("layout/activity_pictures_show_0".equals(tag)) {
            return new ActivityPicturesShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pictures_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAIN: {
          if("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          // A view inflated from the layout-v21 folder carries this tag and gets the V21 binding
          // class, so both variants of layout_main work.
          if("layout-v21/layout_main_0".equals(tag)) {
            return new LayoutMainBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PSPICTURESHOW: {
          if("layout/ps_picture_show_0".equals(tag)) {
            return new PsPictureShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ps_picture_show is invalid. Received: " + tag);
        }
        case  LAYOUT_PSPICTURESSHOW: {
          if("layout/ps_pictures_show_0".equals(tag)) {
            return new PsPicturesShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ps_pictures_show is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any tag is read, which avoids an index error on
    // views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag or an unknown tag both give 0, which means no layout. For example,
   * "layout-v21/layout_main_0" gives R.layout.layout_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id missing from InnerBrLookup, which here means any id other than 0 and
   * 1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates new mapper instances on each call; the first belongs to a dependency library and the
   * second to the data-binding base adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new cn.tellanor.gloudutils.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds its table in a nested class, so the table is only built on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "text");
    }
  }

  /**
   * One entry per tag form; both layout_main tags point to the same resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_pictures_show_0", R.layout.activity_pictures_show);
      sKeys.put("layout/layout_main_0", R.layout.layout_main);
      sKeys.put("layout-v21/layout_main_0", R.layout.layout_main);
      sKeys.put("layout/ps_picture_show_0", R.layout.ps_picture_show);
      sKeys.put("layout/ps_pictures_show_0", R.layout.ps_pictures_show);
    }
  }
}
