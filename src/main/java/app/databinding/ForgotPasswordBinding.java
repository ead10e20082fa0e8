/*
 * Maps the forgot-password layout into seven slots, with the root at 0 and six id-mapped views at
 * 1 to 6, and passes those six to ForgotPasswordBindingBase. The three binding methods only manage
 * one dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenlarel.hypervpn.R;

public class ForgotPasswordBinding extends ForgotPasswordBindingBase  {

  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.titleTv, 1);
    viewIdToIndex.put(R.id.forgotPasswordNoticeTv, 2);
    viewIdToIndex.put(R.id.emailInputLayout, 3);
    viewIdToIndex.put(R.id.emailEt, 4);
    viewIdToIndex.put(R.id.submitBtn, 5);
    viewIdToIndex.put(R.id.loginTv, 6);
  }
  public long mDirtyFlags = -1L;
    @NonNull
  public final LinearLayout rootLayout;

  public ForgotPasswordBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
       this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, viewIdToIndex));
  }
  private ForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Arguments follow the base constructor's order. For example, emailEt is in slot 4 and goes
    // first as a TextInputEditText, and submitBtn is in slot 5 and goes fifth as a Button.
    super(_bindingComponent, _root, 0
        , (TextInputEditText) _bindings[4]
        , (TextInputLayout) _bindings[3]
        , (TextView) _bindings[2]
        , (TextView) _bindings[6]
        , (Button) _bindings[5]
        , (TextView) _bindings[1]
        );
    // Slot 0 is not in viewIdToIndex but is used here, so the mapping must put the root there.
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
