/*
 * Gives typed access to the 22 views of the activity_hxb_user_order_details layout, plus its
 * LinearLayout root. The inflate overloads create the layout and delegate to bind, which looks
 * each view up by id in a fixed order. At the first null result, bind throws a
 * NullPointerException naming that field, so a binding only exists when the layout holds every
 * view. After construction the object just holds final references, and every field is non-null.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ActivityHxbUserOrderDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object passed into bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Looked up with R.id.img_photo, the same constant ActivityHxbUpBinding uses; findViewById only
   * searches under the given root, so each binding sees only its own layout's view.
   */
  @NonNull
  public final YLCircleImageView imgPhoto;

  @NonNull
  public final RelativeLayout layoutCost;

  @NonNull
  public final RelativeLayout layoutPostage;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView txtBuyCost;

  @NonNull
  public final TextView txtBuyPostage;

  @NonNull
  public final TextView txtBuyType;

  @NonNull
  public final TextView txtCodeName;

  @NonNull
  public final TextView txtJMoney;

  @NonNull
  public final TextView txtJRemake;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtPayMoney;

  @NonNull
  public final TextView txtPayTime;

  @NonNull
  public final TextView txtPayType;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtServiceMoney;

  @NonNull
  public final TextView txtServiceRemake;

  @NonNull
  public final TextView txtUserName;

  /**
   * Declared as plain View, so any view class under view_status_bar is accepted; the other fields
   * require their declared subclasses.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * All 22 views arrive already checked by bind; the constructor only stores them, in the same
   * order as the parameters.
   */
  private ActivityHxbUserOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull YLCircleImageView imgPhoto,
      @NonNull RelativeLayout layoutCost, @NonNull RelativeLayout layoutPostage,
      @NonNull RelativeLayout rlDelBar, @NonNull TextView tvTabTitle, @NonNull TextView txtBuyCost,
      @NonNull TextView txtBuyPostage, @NonNull TextView txtBuyType, @NonNull TextView txtCodeName,
      @NonNull TextView txtJMoney, @NonNull TextView txtJRemake, @NonNull TextView txtName,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtPayMoney, @NonNull TextView txtPayTime,
      @NonNull TextView txtPayType, @NonNull TextView txtPrice, @NonNull TextView txtServiceMoney,
      @NonNull TextView txtServiceRemake, @NonNull TextView txtUserName, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPhoto = imgPhoto;
    this.layoutCost = layoutCost;
    this.layoutPostage = layoutPostage;
    this.rlDelBar = rlDelBar;
    this.tvTabTitle = tvTabTitle;
    this.txtBuyCost = txtBuyCost;
    this.txtBuyPostage = txtBuyPostage;
    this.txtBuyType = txtBuyType;
    this.txtCodeName = txtCodeName;
    this.txtJMoney = txtJMoney;
    this.txtJRemake = txtJRemake;
    this.txtName = txtName;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPayMoney = txtPayMoney;
    this.txtPayTime = txtPayTime;
    this.txtPayType = txtPayType;
    this.txtPrice = txtPrice;
    this.txtServiceMoney = txtServiceMoney;
    this.txtServiceRemake = txtServiceRemake;
    this.txtUserName = txtUserName;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbUserOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbUserOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent, and bind needs the
    // layout's own root. The parent is still passed so layout params can be generated from it.
    View root = inflater.inflate(R.layout.activity_hxb_user_order_details, parent, false);
    // Attaching is done manually here; a true flag with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbUserOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view that is reported if it is missing.
    int id;
    String missingId;
    // Each failed lookup leaves the labeled block through break, skipping the constructor call, so
    // no partly filled binding can ever be created.
    missingId: {
      id = R.id.img_back;
      missingId = "imgBack";
      // The generic findViewById result is cast to the declared type, so a view of the wrong class
      // under this id throws ClassCastException rather than the missing-view message.
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_photo;
      missingId = "imgPhoto";
      YLCircleImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_cost;
      missingId = "layoutCost";
      RelativeLayout layoutCost = rootView.findViewById(id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layout_postage;
      missingId = "layoutPostage";
      RelativeLayout layoutPostage = rootView.findViewById(id);
      if (layoutPostage == null) {
        break missingId;
      }

      id = R.id.rl_del_bar;
      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(id);
      if (rlDelBar == null) {
        break missingId;
      }

      // Example: a layout with the first five views but no tv_tab_title fails here, the sixth
      // check, with "Missing required view with ID: tvTabTitle"; the remaining 16 lookups never
      // run.
      id = R.id.tv_tab_title;
      missingId = "tvTabTitle";
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.txt_buy_cost;
      missingId = "txtBuyCost";
      TextView txtBuyCost = rootView.findViewById(id);
      if (txtBuyCost == null) {
        break missingId;
      }

      id = R.id.txt_buy_postage;
      missingId = "txtBuyPostage";
      TextView txtBuyPostage = rootView.findViewById(id);
      if (txtBuyPostage == null) {
        break missingId;
      }

      id = R.id.txt_buy_type;
      missingId = "txtBuyType";
      TextView txtBuyType = rootView.findViewById(id);
      if (txtBuyType == null) {
        break missingId;
      }

      id = R.id.txt_code_name;
      missingId = "txtCodeName";
      TextView txtCodeName = rootView.findViewById(id);
      if (txtCodeName == null) {
        break missingId;
      }

      id = R.id.txt_j_money;
      missingId = "txtJMoney";
      TextView txtJMoney = rootView.findViewById(id);
      if (txtJMoney == null) {
        break missingId;
      }

      id = R.id.txt_j_remake;
      missingId = "txtJRemake";
      TextView txtJRemake = rootView.findViewById(id);
      if (txtJRemake == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingId = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      missingId = "txtOrderNumber";
      TextView txtOrderNumber = rootView.findViewById(id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_pay_money;
      missingId = "txtPayMoney";
      TextView txtPayMoney = rootView.findViewById(id);
      if (txtPayMoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_time;
      missingId = "txtPayTime";
      TextView txtPayTime = rootView.findViewById(id);
      if (txtPayTime == null) {
        break missingId;
      }

      id = R.id.txt_pay_type;
      missingId = "txtPayType";
      TextView txtPayType = rootView.findViewById(id);
      if (txtPayType == null) {
        break missingId;
      }

      id = R.id.txt_price;
      missingId = "txtPrice";
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_service_money;
      missingId = "txtServiceMoney";
      TextView txtServiceMoney = rootView.findViewById(id);
      if (txtServiceMoney == null) {
        break missingId;
      }

      id = R.id.txt_service_remake;
      missingId = "txtServiceRemake";
      TextView txtServiceRemake = rootView.findViewById(id);
      if (txtServiceRemake == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      missingId = "txtUserName";
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout itself, even when every child view
      // was found; otherwise the cast throws ClassCastException.
      return new ActivityHxbUserOrderDetailsBinding((LinearLayout) rootView, imgBack, imgPhoto,
          layoutCost, layoutPostage, rlDelBar, tvTabTitle, txtBuyCost, txtBuyPostage, txtBuyType,
          txtCodeName, txtJMoney, txtJRemake, txtName, txtOrderNumber, txtPayMoney, txtPayTime,
          txtPayType, txtPrice, txtServiceMoney, txtServiceRemake, txtUserName, viewStatusBar);
    }
    // missingId is always written before its lookup, so the message names exactly the view that
    // came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
