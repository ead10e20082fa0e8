package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS =
    0
  ;

    @NonNull
  public final ImageView changePasswordModeButton;

    @NonNull
  public final TextInputEditText emailEdit;

    @NonNull
  public final TextView loginText;

    @NonNull
  public final TextInputEditText nameEdit;

    @NonNull
  public final TextInputEditText passwordEdit;

    @NonNull
  public final Button submitButton;



  /**
   * Ten views come in and six are kept. Both input layouts, the password row and loginTitle are
   * dropped. loginTv and submitBtn are stored as loginText and submitButton.
   */
  public RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView changePasswordModeButton, TextInputEditText emailEdit
    , TextInputLayout emailInputLayout, RelativeLayout layoutPassword
    , TextView loginTitle, TextView loginTv, TextInputEditText nameEdit
    , TextInputLayout nameInputLayout, TextInputEditText passwordEdit
    , Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
      this.changePasswordModeButton = changePasswordModeButton;
      this.emailEdit = emailEdit;
      this.loginText = loginTv;
      this.nameEdit = nameEdit;
      this.passwordEdit = passwordEdit;
      this.submitButton = submitBtn;
    }
}
