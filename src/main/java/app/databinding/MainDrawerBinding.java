/*
 * Holds the main screen's drawer, its app bar binding and its navigation view as public final
 * fields. ActivityMainBinding fills them from its mapped slots 0, 2 and 1 and then calls the app
 * bar binding's methods directly through appBarMain.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends StaticLayoutBinding {
  public static final int DEFAULT_FLAGS =
    0
  ;

    @NonNull
  public final DrawerLayout drawerLayout;

    @NonNull
  public final AppBarMainBindingBase appBarMain;

    @NonNull
  public final NavigationView navigationView;



  /**
   * Passes the component, root and field count up unchanged and stores the three arguments once.
   */
  public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , DrawerLayout drawerLayout, AppBarMainBindingBase appBarMain, NavigationView navigationView
    ) {
    super(_bindingComponent, _root, _localFieldCount);
      this.drawerLayout = drawerLayout;
      this.appBarMain = appBarMain;
      this.navigationView = navigationView;
    }
}
