/*
 * Binds the layout for this screen: an EditText, its surrounding RelativeLayout, a TextView named
 * tvNameNumber and the title bar's views, each kept as a final field. inflate builds the layout
 * and, when asked, attaches it to a parent before passing it to bind. bind looks up the seven ids
 * in field order and throws on the first missing one, naming it by resource name. The top
 * container is held as updateNicknameTop because that is the id the layout gives it.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUpdateWechatNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This class reads no text and sets no filters or listeners on the input, so any limit on what
   * can be typed comes from the layout or from the holder.
   */
  @NonNull
  public final EditText etUpdateNameInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  /**
   * A separate view from the input; nothing here links its text to etUpdateNameInput's content.
   */
  @NonNull
  public final TextView tvNameNumber;

  /**
   * Named after the id update_nickname_top, which this layout uses for this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout updateNicknameTop;

  private ActivityUpdateWechatNumBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateNameInput, @NonNull RelativeLayout rlName,
      @NonNull TextView titleBtnComplete, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvNameNumber,
      @NonNull RelativeLayout updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateNameInput = etUpdateNameInput;
    this.rlName = rlName;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvNameNumber = tvNameNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateWechatNumBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is only valid here because attachToParent is passed as false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWechatNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root for bind;
    // attaching to parent happens afterwards, and only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_update_wechat_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateWechatNumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.et_update_name_input;
      EditText etUpdateNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNameInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_number;
      TextView tvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      RelativeLayout updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast still throws ClassCastException if the layout's
      // top element is not a RelativeLayout.
      return new ActivityUpdateWechatNumBinding((RelativeLayout) rootView, etUpdateNameInput,
          rlName, titleBtnComplete, titleBtnReturn, titleBtnTitle, tvNameNumber, updateNicknameTop);
    }
    // Runs only after a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
