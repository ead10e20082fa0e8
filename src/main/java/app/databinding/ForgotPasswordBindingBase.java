/*
 * Keeps three of the six forgot-password views as public final fields: the email field, the login
 * text and the submit button. The constructor also takes the email input layout, the notice text
 * and the title, but does not keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordBindingBase extends StaticLayoutBinding {
  public static final int DEFAULT_FLAGS =
    0
  ;

    @NonNull
  public final TextInputEditText emailEdit;

    @NonNull
  public final TextView loginTv;

    @NonNull
  public final Button submitBtn;



  /**
   * Two parameter names differ from the fields they fill: loginText goes to loginTv and
   * submitButton goes to submitBtn.
   */
  public ForgotPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , TextInputEditText emailEdit, TextInputLayout emailInputLayout
    , TextView forgotPasswordNoticeTv, TextView loginText, Button submitButton
    , TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
      this.emailEdit = emailEdit;
      this.loginTv = loginText;
      this.submitBtn = submitButton;
    }
}
