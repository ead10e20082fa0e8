/*
 * Binds the main screen's drawer and passes every binding call on to two nested bindings: the app
 * bar in slot 2 and the navigation menu in slot 3. The constructor maps the view tree into four
 * slots using sIncludes and hands the drawer, the app bar binding and the navigation view to
 * MainDrawerBinding. It also registers both nested bindings as contained. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty flag first and then
 * the two children, so rebinding this screen also rebinds the included layouts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenlarel.hypervpn.R;

public class ActivityMainBinding extends MainDrawerBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four slots cover the layout. The outer index of layouts, indexes and layoutIds is the slot
    // of the view that holds the include: slot 0 is the drawer and slot 1 is the navigation view,
    // as the casts in the constructor show.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // app_bar_main is bound at index 2, layout_right_navigation at index 3
    sIncludes.layouts[0] = new String[]{"app_bar_main"};
    sIncludes.indexes[0] = new int[]{2};
    sIncludes.layoutIds[0] = new int[]{R.layout.app_bar_main};
    sIncludes.layouts[1] = new String[]{"layout_right_navigation"};
    sIncludes.indexes[1] = new int[]{3};
    sIncludes.layoutIds[1] = new int[]{R.layout.layout_right_navigation};
  }
  public long mDirtyFlags = -1L;
    @NonNull
  public final NavMenuBindingBase mboundView3;

  public ActivityMainBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
       this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, null));
  }
  private ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 1
        , (DrawerLayout) _bindings[0]
        , (AppBarMainBindingBase) _bindings[2]
        , (NavigationView) _bindings[1]
        );
    this.drawerLayout.setTag(null);
    if (this.appBarMain != null) {
      setContainedBinding(this.appBarMain);
    }
    // Slot 3 holds the included menu's binding object rather than a view, which is why it is cast
    // to NavMenuBindingBase.
    this.mboundView3 = (NavMenuBindingBase) _bindings[3];
    if (mboundView3 != null) {
      setContainedBinding(mboundView3);
    }
    this.navigationView.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    appBarMain.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBarMain.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flag is cleared before the children run, so anything flagged while they execute
        // stays set for the next pass instead of being wiped.
        mDirtyFlags = 0;
    }
    executeBindingsOn(appBarMain);
    executeBindingsOn(mboundView3);
  }
}
