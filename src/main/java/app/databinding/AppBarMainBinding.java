/*
 * Maps the app bar layout's views into sixteen slots. It hands fifteen of them to
 * AppBarMainBindingBase and keeps the root RelativeLayout itself. invalidateAll sets one dirty bit
 * and requests a rebind, and hasPendingBindings reports that bit. executeBindings only clears the
 * bit and updates no view. ActivityMainBinding drives this class as a contained binding through
 * those same three methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zenlarel.hypervpn.R;

public class AppBarMainBinding extends AppBarMainBindingBase  {

  /**
   * Gives each view id its slot in the bindings array. Slot 0 is the root and is not listed. Every
   * index must stay below the slot count passed to mapBindings, which is 16 here, so an id added
   * at index 16 needs the count raised to 17.
   */
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.image_top, 1);
    viewIdToIndex.put(R.id.txtUpload, 2);
    viewIdToIndex.put(R.id.txtUploadSpeed, 3);
    viewIdToIndex.put(R.id.txtDownload, 4);
    viewIdToIndex.put(R.id.txtDownloadSpeed, 5);
    viewIdToIndex.put(R.id.progressBar, 6);
    viewIdToIndex.put(R.id.btnStart, 7);
    viewIdToIndex.put(R.id.txtDuration, 8);
    viewIdToIndex.put(R.id.logTv, 9);
    viewIdToIndex.put(R.id.layoutSelectServer, 10);
    viewIdToIndex.put(R.id.countryIconIv, 11);
    viewIdToIndex.put(R.id.serverTv, 12);
    viewIdToIndex.put(R.id.vipServerImg, 13);
    viewIdToIndex.put(R.id.rightImg, 14);
    viewIdToIndex.put(R.id.ad_view_container, 15);
  }
  public long mDirtyFlags = -1L;
    @NonNull
  public final RelativeLayout rootLayout;

  public AppBarMainBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
       this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, null, viewIdToIndex));
  }
  private AppBarMainBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots are passed in the base constructor's parameter order, not in slot order. For example,
    // R.id.btnStart maps to 7, and _bindings[7] goes second as an ImageButton. If a mapped view
    // has another type, the cast throws ClassCastException during construction.
    super(_bindingComponent, _root, 0
        , (FrameLayout) _bindings[15]
        , (ImageButton) _bindings[7]
        , (ImageView) _bindings[11]
        , (ImageView) _bindings[1]
        , (RelativeLayout) _bindings[10]
        , (TextView) _bindings[9]
        , (ProgressBar) _bindings[6]
        , (ImageView) _bindings[14]
        , (TextView) _bindings[12]
        , (TextView) _bindings[4]
        , (TextView) _bindings[5]
        , (TextView) _bindings[8]
        , (TextView) _bindings[2]
        , (TextView) _bindings[3]
        , (ImageView) _bindings[13]
        );
    // Slot 0 is used at once, so the root has to be mapped there. Its plain tag is cleared, and
    // the binding is then stored on the root under the separate key R.id.dataBinding.
    this.rootLayout = (RelativeLayout) _bindings[0];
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
