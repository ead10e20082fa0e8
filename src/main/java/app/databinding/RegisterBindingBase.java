/*
 * Keeps six of the registration views as public final fields: the name, email and password fields,
 * the password-mode icon, the login text and the submit button. Each is set once from the views
 * RegisterBinding mapped.
 */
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

public abstract class RegisterBindingBase extends StaticLayoutBinding {
  public static final int DEFAULT_FLAGS =
    0
  ;

    @NonNull
  public final ImageView changePasswordModeIv;

    @NonNull
  public final TextInputEditText emailEt;

    @NonNull
  public final TextView loginTv;

    @NonNull
  public final TextInputEditText username;

    @NonNull
  public final TextInputEditText passwordEt;

    @NonNull
  public final Button submitBtn;



  /**
   * Ten views come in and six are kept. Both input layouts, the password row and loginTitle are
   * dropped. nameEt is stored as username.
   */
  public RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView changePasswordModeButton, TextInputEditText emailEdit
    , TextInputLayout emailInputLayout, RelativeLayout layoutPassword
    , TextView loginTitle, TextView loginTv, TextInputEditText nameEdit
    , TextInputLayout nameInputLayout, TextInputEditText passwordEdit
    , Button submitBtn) {
    // The other two parameters are renamed as they are stored: changePasswordModeButton fills
    // changePasswordModeIv, and emailEdit fills emailEt.
    super(_bindingComponent, _root, _localFieldCount);
      this.changePasswordModeIv = changePasswordModeButton;
      this.emailEt = emailEdit;
      this.loginTv = loginTv;
      this.username = nameEdit;
      this.passwordEt = passwordEdit;
      this.submitBtn = submitBtn;
    }
}
