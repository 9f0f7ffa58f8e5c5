/*
 * Maps Android layout resource ids to binding classes for the androidx data binding library, so
 * the library can build the right binding object for a view that is already inflated. A static
 * table first turns a layout resource id into a small internal id from 1 to 32. getDataBinder then
 * switches on that id, checks the root view's tag against the one string expected for that layout,
 * and either builds the matching binding or throws. getLayoutId works in the other direction, from
 * a tag string back to a layout resource id, and convertBrIdToString turns a numeric binding
 * variable id into its name. All tables are static, filled once when their class initializes, and
 * only read afterwards.
 */
package com.prirevik.scanhost;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.databinding.ActivityFullVersionBindingImpl;
import com.prirevik.scanhost.databinding.FragmentAssigmentBindingImpl;
import com.prirevik.scanhost.databinding.FragmentCompanyBindingImpl;
import com.prirevik.scanhost.databinding.FragmentCreateMeasurementBindingImpl;
import com.prirevik.scanhost.databinding.FragmentDictionaryListBindingImpl;
import com.prirevik.scanhost.databinding.FragmentFreeScanBindingImpl;
import com.prirevik.scanhost.databinding.FragmentInventBindingImpl;
import com.prirevik.scanhost.databinding.FragmentMeasurementBindingImpl;
import com.prirevik.scanhost.databinding.FragmentProductInBindingImpl;
import com.prirevik.scanhost.databinding.FragmentProductOutBindingImpl;
import com.prirevik.scanhost.databinding.FragmentProductsBindingImpl;
import com.prirevik.scanhost.databinding.FragmentScanHostServerBindingImpl;
import com.prirevik.scanhost.databinding.FragmentSettingSharedFolderBindingImpl;
import com.prirevik.scanhost.databinding.FragmentSettingWebHookBindingImpl;
import com.prirevik.scanhost.databinding.FragmentSettingsBindingImpl;
import com.prirevik.scanhost.databinding.FragmentSettingsEmailBindingImpl;
import com.prirevik.scanhost.databinding.FragmentSettingsManagementBindingImpl;
import com.prirevik.scanhost.databinding.FragmentTaskCreateBindingImpl;
import com.prirevik.scanhost.databinding.FragmentTaskDetailsBindingImpl;
import com.prirevik.scanhost.databinding.FragmentTasksBindingImpl;
import com.prirevik.scanhost.databinding.FragmentWarehouseBindingImpl;
import com.prirevik.scanhost.databinding.ListEmptyPlaceholderBindingImpl;
import com.prirevik.scanhost.databinding.ListItemCompanyBindingImpl;
import com.prirevik.scanhost.databinding.ListItemFreeScanBindingImpl;
import com.prirevik.scanhost.databinding.ListItemMeasurementBindingImpl;
import com.prirevik.scanhost.databinding.ListItemProductsBindingImpl;
import com.prirevik.scanhost.databinding.ListItemTaskBindingImpl;
import com.prirevik.scanhost.databinding.ListItemTaskItemBindingImpl;
import com.prirevik.scanhost.databinding.ListItemTaskItemSerialBindingImpl;
import com.prirevik.scanhost.databinding.ListItemWarehouseBindingImpl;
import com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBindingImpl;
import com.prirevik.scanhost.databinding.LoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup answers only for the 32 layouts listed below and returns null or 0 for anything
 * else. collectDependencies names one further mapper from the androidx base adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 32 with no gaps, and none is 0. SparseIntArray.get returns 0 for an
   * absent key, and getDataBinder treats 0 as "not handled here", so a new layout needs the next
   * unused positive value.
   */
  private static final int LAYOUT_ACTIVITYFULLVERSION = 1;

  private static final int LAYOUT_FRAGMENTASSIGMENT = 2;

  private static final int LAYOUT_FRAGMENTCOMPANY = 3;

  private static final int LAYOUT_FRAGMENTCREATEMEASUREMENT = 4;

  private static final int LAYOUT_FRAGMENTDICTIONARYLIST = 5;

  private static final int LAYOUT_FRAGMENTFREESCAN = 6;

  private static final int LAYOUT_FRAGMENTINVENT = 7;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 8;

  private static final int LAYOUT_FRAGMENTPRODUCTIN = 9;

  private static final int LAYOUT_FRAGMENTPRODUCTOUT = 10;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 11;

  private static final int LAYOUT_FRAGMENTSCANHOSTSERVER = 12;

  private static final int LAYOUT_FRAGMENTSETTINGSHAREDFOLDER = 13;

  private static final int LAYOUT_FRAGMENTSETTINGWEBHOOK = 14;

  private static final int LAYOUT_FRAGMENTSETTINGS = 15;

  private static final int LAYOUT_FRAGMENTSETTINGSEMAIL = 16;

  private static final int LAYOUT_FRAGMENTSETTINGSMANAGEMENT = 17;

  private static final int LAYOUT_FRAGMENTTASKCREATE = 18;

  private static final int LAYOUT_FRAGMENTTASKDETAILS = 19;

  private static final int LAYOUT_FRAGMENTTASKS = 20;

  private static final int LAYOUT_FRAGMENTWAREHOUSE = 21;

  private static final int LAYOUT_LISTEMPTYPLACEHOLDER = 22;

  private static final int LAYOUT_LISTITEMCOMPANY = 23;

  private static final int LAYOUT_LISTITEMFREESCAN = 24;

  private static final int LAYOUT_LISTITEMMEASUREMENT = 25;

  private static final int LAYOUT_LISTITEMPRODUCTS = 26;

  private static final int LAYOUT_LISTITEMTASK = 27;

  private static final int LAYOUT_LISTITEMTASKITEM = 28;

  private static final int LAYOUT_LISTITEMTASKITEMSERIAL = 29;

  private static final int LAYOUT_LISTITEMWAREHOUSE = 30;

  private static final int LAYOUT_LISTSTARTTASKPLACEHOLDER = 31;

  /**
   * This is the highest internal id, and it equals the number of layouts handled. The same number
   * is the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of the HashMap in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LOADING = 32;

  /**
   * Keys are R.layout resource ids and values are internal ids. SparseIntArray keeps its keys in a
   * sorted array, so get is a binary search over these 32 entries rather than a hash lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each layout must appear in four places that are kept in step: a constant above, a put here,
    // a case in getDataBinder, and a tag entry in InnerLayoutIdLookup. Without the put,
    // getDataBinder returns null for that layout. Without the case, it also returns null, but only
    // after the tag check. Without the tag entry, getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_version, LAYOUT_ACTIVITYFULLVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigment, LAYOUT_FRAGMENTASSIGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company, LAYOUT_FRAGMENTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_measurement, LAYOUT_FRAGMENTCREATEMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dictionary_list, LAYOUT_FRAGMENTDICTIONARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_scan, LAYOUT_FRAGMENTFREESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invent, LAYOUT_FRAGMENTINVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_in, LAYOUT_FRAGMENTPRODUCTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_out, LAYOUT_FRAGMENTPRODUCTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_host_server, LAYOUT_FRAGMENTSCANHOSTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_shared_folder, LAYOUT_FRAGMENTSETTINGSHAREDFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_web_hook, LAYOUT_FRAGMENTSETTINGWEBHOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_email, LAYOUT_FRAGMENTSETTINGSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_management, LAYOUT_FRAGMENTSETTINGSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_create, LAYOUT_FRAGMENTTASKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_details, LAYOUT_FRAGMENTTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse, LAYOUT_FRAGMENTWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_empty_placeholder, LAYOUT_LISTEMPTYPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company, LAYOUT_LISTITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_free_scan, LAYOUT_LISTITEMFREESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_measurement, LAYOUT_LISTITEMMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_products, LAYOUT_LISTITEMPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task, LAYOUT_LISTITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task_item, LAYOUT_LISTITEMTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task_item_serial, LAYOUT_LISTITEMTASKITEMSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warehouse, LAYOUT_LISTITEMWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_start_task_placeholder, LAYOUT_LISTSTARTTASKPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
  }

  /**
   * Resolves a layout with a single root view. It looks up the internal id, requires a non-null
   * root tag, then compares the tag with the one string accepted for that layout. For example,
   * R.layout.fragment_tasks maps to 20, so a view tagged layout/fragment_tasks_0 yields a
   * FragmentTasksBindingImpl. A view tagged layout/fragment_task_details_0 passed with that same
   * id throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads back as 0 and skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout with an untagged root fails here with
      // a RuntimeException rather than with the message specific to that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. equals is called on the constant string, so a tag of
      // another type, such as an Integer, simply fails the comparison and reaches the throw, with
      // its value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLVERSION: {
          // The _0 suffix is part of the exact match, so tags such as layout/activity_full_version
          // or layout/activity_full_version_1 are rejected.
          if("layout/activity_full_version_0".equals(tag)) {
            // The binding is built from the view the caller already inflated; this method inflates
            // nothing itself.
            return new ActivityFullVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGMENT: {
          if("layout/fragment_assigment_0".equals(tag)) {
            return new FragmentAssigmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assigment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANY: {
          if("layout/fragment_company_0".equals(tag)) {
            return new FragmentCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEMEASUREMENT: {
          if("layout/fragment_create_measurement_0".equals(tag)) {
            return new FragmentCreateMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDICTIONARYLIST: {
          if("layout/fragment_dictionary_list_0".equals(tag)) {
            return new FragmentDictionaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREESCAN: {
          if("layout/fragment_free_scan_0".equals(tag)) {
            return new FragmentFreeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENT: {
          if("layout/fragment_invent_0".equals(tag)) {
            return new FragmentInventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENT: {
          if("layout/fragment_measurement_0".equals(tag)) {
            return new FragmentMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTIN: {
          if("layout/fragment_product_in_0".equals(tag)) {
            return new FragmentProductInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTOUT: {
          if("layout/fragment_product_out_0".equals(tag)) {
            return new FragmentProductOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANHOSTSERVER: {
          if("layout/fragment_scan_host_server_0".equals(tag)) {
            return new FragmentScanHostServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_host_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSHAREDFOLDER: {
          if("layout/fragment_setting_shared_folder_0".equals(tag)) {
            return new FragmentSettingSharedFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_shared_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGWEBHOOK: {
          if("layout/fragment_setting_web_hook_0".equals(tag)) {
            return new FragmentSettingWebHookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_web_hook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSEMAIL: {
          if("layout/fragment_settings_email_0".equals(tag)) {
            return new FragmentSettingsEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSMANAGEMENT: {
          if("layout/fragment_settings_management_0".equals(tag)) {
            return new FragmentSettingsManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCREATE: {
          if("layout/fragment_task_create_0".equals(tag)) {
            return new FragmentTaskCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAILS: {
          if("layout/fragment_task_details_0".equals(tag)) {
            return new FragmentTaskDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKS: {
          if("layout/fragment_tasks_0".equals(tag)) {
            return new FragmentTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAREHOUSE: {
          if("layout/fragment_warehouse_0".equals(tag)) {
            return new FragmentWarehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warehouse is invalid. Received: " + tag);
        }
        // The placeholder and list item layouts, internal ids 22 to 32, go through the identical
        // check. The cases differ only in the expected string and the binding class they build.
        case  LAYOUT_LISTEMPTYPLACEHOLDER: {
          if("layout/list_empty_placeholder_0".equals(tag)) {
            return new ListEmptyPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_empty_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANY: {
          if("layout/list_item_company_0".equals(tag)) {
            return new ListItemCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFREESCAN: {
          if("layout/list_item_free_scan_0".equals(tag)) {
            return new ListItemFreeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_free_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEASUREMENT: {
          if("layout/list_item_measurement_0".equals(tag)) {
            return new ListItemMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTS: {
          if("layout/list_item_products_0".equals(tag)) {
            return new ListItemProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_products is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTASK: {
          if("layout/list_item_task_0".equals(tag)) {
            return new ListItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTASKITEM: {
          if("layout/list_item_task_item_0".equals(tag)) {
            return new ListItemTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTASKITEMSERIAL: {
          if("layout/list_item_task_item_serial_0".equals(tag)) {
            return new ListItemTaskItemSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_task_item_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWAREHOUSE: {
          if("layout/list_item_warehouse_0".equals(tag)) {
            return new ListItemWarehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_warehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSTARTTASKPLACEHOLDER: {
          if("layout/list_start_task_placeholder_0".equals(tag)) {
            return new ListStartTaskPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_start_task_placeholder is invalid. Received: " + tag);
        }
        // This is the last case. No value above 32 can reach the switch, because the lookup stores
        // only the constants declared above, so there is no default branch.
        case  LAYOUT_LOADING: {
          if("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that this
    // mapper has no binding for the id, and no exception is thrown.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It returns null for a null or
   * empty array before doing any lookup, and only views[0] is examined for a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the two methods agree on which layout ids
    // are known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws here, even though the switch below
      // would return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, because none of the 32 layouts here is bound through this multi-view
      // path. Every call that passes the tag check therefore ends at the return of null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag strings used in getDataBinder. Given layout/fragment_company_0 it returns
   * R.layout.fragment_company. For null or any unlisted string it returns 0, which matches the
   * not-found value of the other table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, and a nested class runs its static block on
    // first use. So its HashMap is filled only when a tag is first looked up, not when this mapper
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id: 4 gives item and 14 gives viewModel. Any id
   * outside 0 to 14 returns null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. A new instance of the dependency is built on every
   * call, so a caller that needs one shared instance must keep it itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by numeric id, and convertBrIdToString reads only this
   * table. Ids run consecutively from 0, and the names from 1 to 14 are in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is taken by _all, so the named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "editMode");
      sKeys.put(3, "isVisible");
      sKeys.put(4, "item");
      sKeys.put(5, "layout");
      sKeys.put(6, "listener");
      sKeys.put(7, "model");
      sKeys.put(8, "optionID");
      sKeys.put(9, "product");
      sKeys.put(10, "task");
      sKeys.put(11, "taskItem");
      sKeys.put(12, "usePhoto");
      sKeys.put(13, "useQuantity");
      // This is the last of 15 entries, matching the SparseArray's initial capacity.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Maps tag strings to layout resource ids, the reverse of the switch in getDataBinder. Every key
   * here must be spelled exactly as the string compared there, or getLayoutId and getDataBinder
   * will disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys take the form layout/ plus the resource name plus _0. The resource name keeps its own
      // spelling, as with fragment_assigment.
      sKeys.put("layout/activity_full_version_0", R.layout.activity_full_version);
      sKeys.put("layout/fragment_assigment_0", R.layout.fragment_assigment);
      sKeys.put("layout/fragment_company_0", R.layout.fragment_company);
      sKeys.put("layout/fragment_create_measurement_0", R.layout.fragment_create_measurement);
      sKeys.put("layout/fragment_dictionary_list_0", R.layout.fragment_dictionary_list);
      sKeys.put("layout/fragment_free_scan_0", R.layout.fragment_free_scan);
      sKeys.put("layout/fragment_invent_0", R.layout.fragment_invent);
      sKeys.put("layout/fragment_measurement_0", R.layout.fragment_measurement);
      sKeys.put("layout/fragment_product_in_0", R.layout.fragment_product_in);
      sKeys.put("layout/fragment_product_out_0", R.layout.fragment_product_out);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_scan_host_server_0", R.layout.fragment_scan_host_server);
      sKeys.put("layout/fragment_setting_shared_folder_0", R.layout.fragment_setting_shared_folder);
      sKeys.put("layout/fragment_setting_web_hook_0", R.layout.fragment_setting_web_hook);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_email_0", R.layout.fragment_settings_email);
      sKeys.put("layout/fragment_settings_management_0", R.layout.fragment_settings_management);
      sKeys.put("layout/fragment_task_create_0", R.layout.fragment_task_create);
      sKeys.put("layout/fragment_task_details_0", R.layout.fragment_task_details);
      sKeys.put("layout/fragment_tasks_0", R.layout.fragment_tasks);
      sKeys.put("layout/fragment_warehouse_0", R.layout.fragment_warehouse);
      sKeys.put("layout/list_empty_placeholder_0", R.layout.list_empty_placeholder);
      sKeys.put("layout/list_item_company_0", R.layout.list_item_company);
      sKeys.put("layout/list_item_free_scan_0", R.layout.list_item_free_scan);
      sKeys.put("layout/list_item_measurement_0", R.layout.list_item_measurement);
      sKeys.put("layout/list_item_products_0", R.layout.list_item_products);
      sKeys.put("layout/list_item_task_0", R.layout.list_item_task);
      sKeys.put("layout/list_item_task_item_0", R.layout.list_item_task_item);
      sKeys.put("layout/list_item_task_item_serial_0", R.layout.list_item_task_item_serial);
      sKeys.put("layout/list_item_warehouse_0", R.layout.list_item_warehouse);
      sKeys.put("layout/list_start_task_placeholder_0", R.layout.list_start_task_placeholder);
      // This is the last of 32 entries, one for each internal id from 1 to 32 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/loading_0", R.layout.loading);
    }
  }
}
