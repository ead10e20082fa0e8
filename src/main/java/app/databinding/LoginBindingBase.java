package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS =
    0
  ;

    @NonNull
  public final ImageView changePasswordModeButton;

    @NonNull
  public final TextInputEditText emailEdit;

    @NonNull
  public final TextView forgotPasswordText;

    @NonNull
  public final TextInputEditText passwordEdit;

    @NonNull
  public final CheckBox rememberMeCheckBox;

    @NonNull
  public final Button signInButton;

    @NonNull
  public final TextView signUpText;



  /**
   * Eleven views come in and seven are kept. The email input layout, both row layouts and the
   * title are dropped. forgotPasswordTv, rememberMeCb, signInBtn and signUpTv are stored under
   * different field names.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView changePasswordModeButton, TextInputEditText emailEdit
    , TextInputLayout emailInputLayout, TextView forgotPasswordTv
    , RelativeLayout layoutPassword, RelativeLayout layoutRememberMe, TextView loginTitle
    , TextInputEditText passwordEdit, CheckBox rememberMeCb, Button signInBtn
    , TextView signUpTv) {
    super(_bindingComponent, _root, _localFieldCount);
      this.changePasswordModeButton = changePasswordModeButton;
      this.emailEdit = emailEdit;
      this.forgotPasswordText = forgotPasswordTv;
      this.passwordEdit = passwordEdit;
      this.rememberMeCheckBox = rememberMeCb;
      this.signInButton = signInBtn;
      this.signUpText = signUpTv;
    }
}
