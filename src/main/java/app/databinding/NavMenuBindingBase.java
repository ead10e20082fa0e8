/*
 * Takes the navigation menu's ten views but keeps none of them. Only the component, root and field
 * count reach the superclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NavMenuBindingBase extends StaticLayoutBinding {

  /**
   * The view parameters are in alphabetical order of their names, and NavMenuBinding passes its
   * slots to match that order.
   */
  public NavMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageButton closeNavImgBtn, TextView feedbackTv
    , LinearLayout layoutLogin, LinearLayout layoutLogout
    , TextView loginTv, TextView logoutTv, TextView privacyTv
    , TextView registrationTv, TextView shareTv, TextView termsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    }
}
