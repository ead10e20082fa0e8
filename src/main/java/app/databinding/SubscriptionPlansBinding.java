/*
 * Maps the subscription plans layout into seventeen slots. Two outer LinearLayouts, at slots 0 and
 * 1, are kept here as rootLayout and innerLayout. The fifteen id-mapped views at 2 to 16 go to
 * SubscriptionPlansBindingBase: three plan rows with a name, a total and a value text each, a
 * free-trial row and a divider. invalidateAll sets one dirty bit and requests a rebind,
 * hasPendingBindings reports the bit, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zenlarel.hypervpn.R;

public class SubscriptionPlansBinding extends SubscriptionPlansBindingBase  {

  /**
   * Indexes start at 2, because slots 0 and 1 are the two outer layouts, which are not listed
   * here. The highest index is 16, so the slot count is 17.
   */
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.layoutOneMonth, 2);
    viewIdToIndex.put(R.id.oneNameTv, 3);
    viewIdToIndex.put(R.id.oneMonthTotalTv, 4);
    viewIdToIndex.put(R.id.one_month_value_tv, 5);
    viewIdToIndex.put(R.id.layoutSixMonth, 6);
    viewIdToIndex.put(R.id.twoNameTv, 7);
    viewIdToIndex.put(R.id.sixMonthTotalTv, 8);
    viewIdToIndex.put(R.id.six_month_value_tv, 9);
    viewIdToIndex.put(R.id.layoutTwelveMonth, 10);
    viewIdToIndex.put(R.id.threeNameTv, 11);
    viewIdToIndex.put(R.id.oneYearTotalTv, 12);
    viewIdToIndex.put(R.id.one_year_value_tv, 13);
    viewIdToIndex.put(R.id.line1, 14);
    viewIdToIndex.put(R.id.layoutFreeTrail, 15);
    viewIdToIndex.put(R.id.freeTrailTv, 16);
  }
  public long mDirtyFlags = -1L;
    @NonNull
  public final LinearLayout rootLayout;
    @NonNull
  public final LinearLayout innerLayout;

  public SubscriptionPlansBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
       this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, null, viewIdToIndex));
  }
  private SubscriptionPlansBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, freeTrailTv is
    // in slot 16 and goes first, the three plan rows in slots 2, 6 and 10 go third to fifth, and
    // line1 is in slot 14 and goes sixth as a TextView.
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[16]
        , (RelativeLayout) _bindings[15]
        , (RelativeLayout) _bindings[2]
        , (RelativeLayout) _bindings[6]
        , (RelativeLayout) _bindings[10]
        , (TextView) _bindings[14]
        , (TextView) _bindings[4]
        , (TextView) _bindings[5]
        , (TextView) _bindings[3]
        , (TextView) _bindings[12]
        , (TextView) _bindings[13]
        , (TextView) _bindings[8]
        , (TextView) _bindings[9]
        , (TextView) _bindings[11]
        , (TextView) _bindings[7]
        );
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    // Slots 0 and 1 are both used at once, although neither comes from viewIdToIndex, so the
    // mapping has to fill both or construction throws.
    this.innerLayout = (LinearLayout) _bindings[1];
    this.innerLayout.setTag(null);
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
        // Nothing is bound into the views; clearing the flag is all a rebind does here.
        mDirtyFlags = 0;
    }
  }
}
