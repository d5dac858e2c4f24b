package cn.tellanor.gloudutils;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.gloudutils.databinding.ActivityPhotoviewBindingImpl;
import cn.tellanor.gloudutils.databinding.ItemWindowListBindingImpl;
import cn.tellanor.gloudutils.databinding.LayoutMainBindingImpl;
import cn.tellanor.gloudutils.databinding.ViewWindowPopListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the gloudutils module's binding layouts to their binding classes. Layouts it does not know
 * return null here and are looked up in collectDependencies instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 1;

  private static final int LAYOUT_ITEMWINDOWLIST = 2;

  private static final int LAYOUT_LAYOUTMAIN = 3;

  private static final int LAYOUT_VIEWWINDOWPOPLIST = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photoview, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_window_list, LAYOUT_ITEMWINDOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main, LAYOUT_LAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_window_pop_list, LAYOUT_VIEWWINDOWPOPLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if("layout/activity_photoview_0".equals(tag)) {
            return new ActivityPhotoviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photoview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWINDOWLIST: {
          if("layout/item_window_list_0".equals(tag)) {
            return new ItemWindowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_window_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAIN: {
          if("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWINDOWPOPLIST: {
          if("layout/view_window_pop_list_0".equals(tag)) {
            return new ViewWindowPopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_window_pop_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root, so there is nothing to bind from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.text, "text");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_photoview_0", R.layout.activity_photoview);
      sKeys.put("layout/item_window_list_0", R.layout.item_window_list);
      sKeys.put("layout/layout_main_0", R.layout.layout_main);
      sKeys.put("layout/view_window_pop_list_0", R.layout.view_window_pop_list);
    }
  }
}
