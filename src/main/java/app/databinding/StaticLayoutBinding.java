package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of a layout that declares no variables and observes no fields, as all of this app's
 * layouts are: it only holds their views.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {

  public StaticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
