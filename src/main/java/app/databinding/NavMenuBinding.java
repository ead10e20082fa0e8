/*
 * Maps the navigation menu layout into eleven slots, with the root at 0 and ten id-mapped views at
 * 1 to 10, and passes the ten to NavMenuBindingBase. ActivityMainBinding holds it as its slot-3
 * child and calls its invalidateAll, hasPendingBindings and executeBindings. Those methods only
 * set, report and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zenlarel.hypervpn.R;

public class NavMenuBinding extends NavMenuBindingBase  {

  /**
   * The highest index is 10, so mapBindings is given 11 slots.
   */
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.closeNavImgBtn, 1);
    viewIdToIndex.put(R.id.feedbackTv, 2);
    viewIdToIndex.put(R.id.privacyTv, 3);
    viewIdToIndex.put(R.id.termsTv, 4);
    viewIdToIndex.put(R.id.shareTv, 5);
    viewIdToIndex.put(R.id.layoutLogin, 6);
    viewIdToIndex.put(R.id.loginTv, 7);
    viewIdToIndex.put(R.id.registrationTv, 8);
    viewIdToIndex.put(R.id.layoutLogout, 9);
    viewIdToIndex.put(R.id.logoutTv, 10);
  }
  public long mDirtyFlags = -1L;
    @NonNull
  public final LinearLayout rootLayout;

  public NavMenuBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
       this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, null, viewIdToIndex));
  }
  private NavMenuBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The two row containers in slots 6 and 9 are cast to LinearLayout and the rest to TextView,
    // except the close button in slot 1. A view of another type makes the cast throw
    // ClassCastException during construction.
    super(_bindingComponent, _root, 0
        , (ImageButton) _bindings[1]
        , (TextView) _bindings[2]
        , (LinearLayout) _bindings[6]
        , (LinearLayout) _bindings[9]
        , (TextView) _bindings[7]
        , (TextView) _bindings[10]
        , (TextView) _bindings[3]
        , (TextView) _bindings[8]
        , (TextView) _bindings[5]
        , (TextView) _bindings[4]
        );
    // The root comes from slot 0 and is kept here, because the base class stores none of the
    // views.
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
