/*
 * Maps the registration layout into eleven slots, with the root at 0 and ten id-mapped views at 1
 * to 10, and passes the ten to RegisterBindingBase. The root LinearLayout is kept here.
 * invalidateAll sets one dirty bit and requests a rebind, hasPendingBindings reports the bit, and
 * executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenlarel.hypervpn.R;

public class RegisterBinding extends RegisterBindingBase  {

  /**
   * The ids run from index 1 to 10. The count of 11 passed to mapBindings has to stay above the
   * highest index.
   */
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.loginTitle, 1);
    viewIdToIndex.put(R.id.nameInputLayout, 2);
    viewIdToIndex.put(R.id.nameEt, 3);
    viewIdToIndex.put(R.id.emailInputLayout, 4);
    viewIdToIndex.put(R.id.emailEt, 5);
    viewIdToIndex.put(R.id.layoutPassword, 6);
    viewIdToIndex.put(R.id.passwordEt, 7);
    viewIdToIndex.put(R.id.changePasswordModeIv, 8);
    viewIdToIndex.put(R.id.submitBtn, 9);
    viewIdToIndex.put(R.id.loginTv, 10);
  }
  public long mDirtyFlags = -1L;
    @NonNull
  public final LinearLayout rootLayout;

  public RegisterBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
       this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, null, viewIdToIndex));
  }
  private RegisterBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots go in the base constructor's parameter order. For example, nameEt is in slot 3 and
    // goes seventh, where the base stores it as username. submitBtn is in slot 9 and goes last as
    // a Button.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[8]
        , (TextInputEditText) _bindings[5]
        , (TextInputLayout) _bindings[4]
        , (RelativeLayout) _bindings[6]
        , (TextView) _bindings[1]
        , (TextView) _bindings[10]
        , (TextInputEditText) _bindings[3]
        , (TextInputLayout) _bindings[2]
        , (TextInputEditText) _bindings[7]
        , (Button) _bindings[9]
        );
    // Slot 0 is not id-mapped but is used here, so the root must be mapped there.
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
