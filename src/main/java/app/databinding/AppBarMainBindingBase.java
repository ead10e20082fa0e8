/*
 * Holds the main screen's app-bar views for code that reads them by field name. The constructor
 * receives every view positionally and keeps eleven of them under new names: countryIconIv becomes
 * flagImage, logTv becomes statusText and serverTv becomes countryNameText, while the txtDownload
 * and txtUpload pairs become the byte-in and byte-out label and value fields. adViewContainer,
 * imageTop, layoutSelectServer and rightImg are not stored. Variables and observers are left to
 * StaticLayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The main screen's app bar: connect button, status, duration and traffic labels, and the selected
 * server. The views are kept under the names MainActivity reads; the rest are accepted and dropped.
 */
public abstract class AppBarMainBindingBase extends StaticLayoutBinding {

    @NonNull
  public final ImageButton btnStart;

    @NonNull
  public final ImageView flagImage;

    @NonNull
  public final TextView statusText;

    @NonNull
  public final ProgressBar progressBar;

    @NonNull
  public final TextView countryNameText;

    @NonNull
  public final TextView byteInLabel;

    @NonNull
  public final TextView byteInText;

    @NonNull
  public final TextView durationText;

    @NonNull
  public final TextView byteOutLabel;

    @NonNull
  public final TextView byteOutText;

    @NonNull
  public final ImageView premiumBadge;

  public AppBarMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout adViewContainer, ImageButton btnStart, ImageView countryIconIv
    , ImageView imageTop, RelativeLayout layoutSelectServer, TextView logTv
    , ProgressBar progressBar, ImageView rightImg, TextView serverTv, TextView txtDownload
    , TextView txtDownloadSpeed, TextView txtDuration, TextView txtUpload
    , TextView txtUploadSpeed, ImageView vipServerImg) {
    // The super call has to come first, and each final field is then assigned once. Most
    // parameters share a type, so a caller that passes views in another order compiles fine but
    // binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
      this.btnStart = btnStart;
      this.flagImage = countryIconIv;
      this.statusText = logTv;
      this.progressBar = progressBar;
      this.countryNameText = serverTv;
      this.byteInLabel = txtDownload;
      this.byteInText = txtDownloadSpeed;
      this.durationText = txtDuration;
      this.byteOutLabel = txtUpload;
      this.byteOutText = txtUploadSpeed;
      this.premiumBadge = vipServerImg;
    }
}
