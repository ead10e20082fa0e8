/*
 * Exposes the price and free-trial text views of the plans layout. The constructor receives
 * fifteen views positionally and keeps seven. The oneMonth views feed the first plan, the sixMonth
 * views the second and the oneYear views the third, each as a total and a monthly price. The four
 * relative layouts, line1 and the three name views are discarded.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The plans screen: total and monthly price of the one-, six- and twelve-month plans, and the
 * free-trial text. The plan rows, names and divider are accepted and dropped.
 */
public abstract class SubscriptionPlansBindingBase extends StaticLayoutBinding {

    @NonNull
  public final TextView freeTrialDescription;

    @NonNull
  public final TextView firstPlanTotalPrice;

    @NonNull
  public final TextView firstPlanMonthlyPrice;

    @NonNull
  public final TextView thirdPlanTotalPrice;

    @NonNull
  public final TextView thirdPlanMonthlyPrice;

    @NonNull
  public final TextView secondPlanTotalPrice;

    @NonNull
  public final TextView secondPlanMonthlyPrice;

  public SubscriptionPlansBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , TextView freeTrailTv, RelativeLayout layoutFreeTrail, RelativeLayout layoutOneMonth
    , RelativeLayout layoutSixMonth, RelativeLayout layoutTwelveMonth, TextView line1
    , TextView oneMonthTotalTv, TextView oneMonthValueTv, TextView oneNameTv
    , TextView oneYearTotalTv, TextView oneYearValueTv, TextView sixMonthTotalTv
    , TextView sixMonthValueTv, TextView threeNameTv, TextView twoNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
      this.freeTrialDescription = freeTrailTv;
      this.firstPlanTotalPrice = oneMonthTotalTv;
      this.firstPlanMonthlyPrice = oneMonthValueTv;
      // The twelve-month views become the third plan and the six-month views the second, so the
      // field order here differs from the parameter order.
      this.thirdPlanTotalPrice = oneYearTotalTv;
      this.thirdPlanMonthlyPrice = oneYearValueTv;
      this.secondPlanTotalPrice = sixMonthTotalTv;
      this.secondPlanMonthlyPrice = sixMonthValueTv;
    }
}
