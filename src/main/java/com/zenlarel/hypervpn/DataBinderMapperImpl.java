/*
 * Maps layout resource ids and root view tags to generated binding classes for seven layouts. A
 * static table turns each layout resource into a local index from 1 to 7. getDataBinder looks up
 * that index, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies puts the data binding library's base-adapters mapper next to this one.
 */
package com.zenlarel.hypervpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.AppBarMainBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.LoginBinding;
import app.databinding.NavMenuBinding;
import app.databinding.RegisterBinding;
import app.databinding.SubscriptionPlansBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indexes that getDataBinder switches on.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of these
   * seven.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The capacity of 7 matches the seven put calls below. Each index must stay in step with its
    // case label in getDataBinder, or a layout would build the wrong binding class.
    layoutIds = new SparseIntArray(7);
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_subscription, 2);
    layoutIds.put(R.layout.app_bar_main, 3);
    layoutIds.put(R.layout.fragment_forgot_password, 4);
    layoutIds.put(R.layout.fragment_login, 5);
    layoutIds.put(R.layout.fragment_registration, 6);
    layoutIds.put(R.layout.layout_right_navigation, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned one-element list holds only the library's base-adapters mapper, so lookups can
    // fall through to it for layouts not handled here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout gives 0, skips the whole block and returns null without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tagged root view. A null tag throws RuntimeException before the
      // switch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag. For example, R.layout.fragment_login maps to 5, so
      // the view must carry "layout/fragment_login_0" to get a LoginBinding. Any other non-null
      // tag throws IllegalArgumentException, and the message names the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_subscription_0".equals(tag)) {
            // Binding class names do not follow layout names here: activity_subscription builds
            // SubscriptionPlansBinding, and layout_right_navigation further down builds
            // NavMenuBinding.
            return new SubscriptionPlansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/layout_right_navigation_0".equals(tag)) {
            return new NavMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_right_navigation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] read below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, because none of the seven layouts is bound across several root
      // views. A known layout therefore checks its first view's tag and still ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tag names its layout, e.g. "layout/activity_main_0". An unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/activity_subscription_0": return R.layout.activity_subscription;
      case "layout/app_bar_main_0": return R.layout.app_bar_main;
      case "layout/fragment_forgot_password_0": return R.layout.fragment_forgot_password;
      case "layout/fragment_login_0": return R.layout.fragment_login;
      case "layout/fragment_registration_0": return R.layout.fragment_registration;
      case "layout/layout_right_navigation_0": return R.layout.layout_right_navigation;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // These layouts declare no variables, so no BR id has a name.
    return null;
  }
}
