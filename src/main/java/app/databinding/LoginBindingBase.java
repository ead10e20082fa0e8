/*
 * Keeps the seven login views that screen code works with as public final fields: the email and
 * password fields, the password-mode icon, the remember-me box, the forgot-password and sign-up
 * texts, and the sign-in button. All of them are set once in the constructor from the views
 * LoginBinding mapped.
 */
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

public abstract class LoginBindingBase extends StaticLayoutBinding {
  public static final int DEFAULT_FLAGS =
    0
  ;

    @NonNull
  public final ImageView changePasswordModeIv;

    @NonNull
  public final TextInputEditText emailEt;

    @NonNull
  public final TextView forgotPasswordTv;

    @NonNull
  public final TextInputEditText passwordEt;

    @NonNull
  public final CheckBox rememberMeCheckBox;

    @NonNull
  public final Button signInBtn;

    @NonNull
  public final TextView signUpTv;



  /**
   * Eleven views come in and seven are kept. The email input layout, both row layouts and the
   * title are dropped. rememberMeCb is stored under a
   * different field name.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView changePasswordModeButton, TextInputEditText emailEdit
    , TextInputLayout emailInputLayout, TextView forgotPasswordTv
    , RelativeLayout layoutPassword, RelativeLayout layoutRememberMe, TextView loginTitle
    , TextInputEditText passwordEdit, CheckBox rememberMeCb, Button signInBtn
    , TextView signUpTv) {
    super(_bindingComponent, _root, _localFieldCount);
      // Three more parameters fill fields with different names: changePasswordModeButton fills
      // changePasswordModeIv, emailEdit fills emailEt and passwordEdit fills passwordEt.
      this.changePasswordModeIv = changePasswordModeButton;
      this.emailEt = emailEdit;
      this.forgotPasswordTv = forgotPasswordTv;
      this.passwordEt = passwordEdit;
      this.rememberMeCheckBox = rememberMeCb;
      this.signInBtn = signInBtn;
      this.signUpTv = signUpTv;
    }
}
