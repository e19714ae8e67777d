/*
 * Maps layout resource ids and root-view tags to the generated binding classes of this module's
 * five layouts. LAYOUT_IDS turns an R.layout id into a local index 1 to 5, and getDataBinder
 * switches on that index, checks the view tag against the expected "layout/<name>_0" string, and
 * only then builds the binding. getLayoutId runs the reverse lookup from tag to resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns BR ids into property names.
 * collectDependencies adds the base adapters mapper alongside this one.
 */
package com.jalrenix.manhuntgaychat.videochat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.videochat.databinding.VcActivityBindingImpl;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeControlPanelBindingImpl;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeIncomingCallBindingImpl;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeOutgoingCallBindingImpl;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeVideoContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
   * layout is not one of these five.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    LAYOUT_IDS.put(R.layout.vc_activity, 1);
    LAYOUT_IDS.put(R.layout.vc_include_control_panel, 2);
    LAYOUT_IDS.put(R.layout.vc_include_incoming_call, 3);
    LAYOUT_IDS.put(R.layout.vc_include_outgoing_call, 4);
    LAYOUT_IDS.put(R.layout.vc_include_video_container, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity is 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.vc_include_incoming_call gives 3 and builds
    // VcIncludeIncomingCallBindingImpl; an unknown layout id gives 0 and falls through to return
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error and throws, rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException with the received tag.
          if ("layout/vc_activity_0".equals(tag)) {
            return new VcActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/vc_include_control_panel_0".equals(tag)) {
            return new VcIncludeControlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_include_control_panel is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/vc_include_incoming_call_0".equals(tag)) {
            return new VcIncludeIncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_include_incoming_call is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/vc_include_outgoing_call_0".equals(tag)) {
            return new VcIncludeOutgoingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_include_outgoing_call is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/vc_include_video_container_0".equals(tag)) {
            return new VcIncludeVideoContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_include_video_container is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for layout ids this mapper does not map.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is checked.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, e.g. 2 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Held in a nested class so the table is filled on first use of sKeys, not when the mapper class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder, or a tag could resolve to a layout
     * id that getDataBinder then rejects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/vc_activity_0", R.layout.vc_activity);
      sKeys.put("layout/vc_include_control_panel_0", R.layout.vc_include_control_panel);
      sKeys.put("layout/vc_include_incoming_call_0", R.layout.vc_include_incoming_call);
      sKeys.put("layout/vc_include_outgoing_call_0", R.layout.vc_include_outgoing_call);
      sKeys.put("layout/vc_include_video_container_0", R.layout.vc_include_video_container);
    }
  }
}
