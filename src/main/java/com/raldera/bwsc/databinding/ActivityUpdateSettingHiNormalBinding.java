/*
 * Gives typed access to the views of the activity_update_setting_hi_normal layout: a text input,
 * photo controls, voice record and playback controls, and an included header. inflate creates the
 * layout and passes its root to bind, or callers can call bind on an existing view with this
 * layout. bind resolves twelve IDs in a fixed order and throws at the first one not found, naming
 * it in the message. The view found under update_nickname_top is wrapped in
 * IncludeOneTitleRightHeadNormalBinding, and its controls are reached through that object.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUpdateSettingHiNormalBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The input field is the first lookup in bind, so a layout without it fails before any other
   * view is checked.
   */
  @NonNull
  public final EditText etUpdateSettingHiInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivVoiceAgain;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceRecord;

  @NonNull
  public final ImageView ivVoiceSave;

  /**
   * linPhoto, linPlay and linVoice are LinearLayout containers. Any visibility or click handling
   * on these groups is applied to the container views themselves.
   */
  @NonNull
  public final LinearLayout linPhoto;

  @NonNull
  public final LinearLayout linPlay;

  @NonNull
  public final LinearLayout linVoice;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Holds a binding for the included header, not the header view itself.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  /**
   * Only bind calls this, so each reference passed in has been found and checked for null.
   */
  private ActivityUpdateSettingHiNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateSettingHiInput, @NonNull ImageView imgClose,
      @NonNull ImageView imgPhoto, @NonNull ImageView ivVoiceAgain, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceRecord, @NonNull ImageView ivVoiceSave,
      @NonNull LinearLayout linPhoto, @NonNull LinearLayout linPlay, @NonNull LinearLayout linVoice,
      @NonNull TextView tvVoiceTime,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateSettingHiInput = etUpdateSettingHiInput;
    this.imgClose = imgClose;
    this.imgPhoto = imgPhoto;
    this.ivVoiceAgain = ivVoiceAgain;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceRecord = ivVoiceRecord;
    this.ivVoiceSave = ivVoiceSave;
    this.linPhoto = linPhoto;
    this.linPlay = linPlay;
    this.linVoice = linVoice;
    this.tvVoiceTime = tvVoiceTime;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSettingHiNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSettingHiNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params from parent while returning the layout root.
    // Passing true would return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_update_setting_hi_normal, parent, false);
    // Callers passing true must also pass a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSettingHiNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Leaving this block through break skips the return and reaches the throw, with id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.et_update_setting_hi_input;
      EditText etUpdateSettingHiInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateSettingHiInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_voice_again;
      ImageView ivVoiceAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAgain == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_record;
      ImageView ivVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice_save;
      ImageView ivVoiceSave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSave == null) {
        break missingId;
      }

      id = R.id.lin_photo;
      LinearLayout linPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linPhoto == null) {
        break missingId;
      }

      id = R.id.lin_play;
      LinearLayout linPlay = ViewBindings.findChildViewById(rootView, id);
      if (linPlay == null) {
        break missingId;
      }

      id = R.id.lin_voice;
      LinearLayout linVoice = ViewBindings.findChildViewById(rootView, id);
      if (linVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      // Fetched as a plain View; only its presence is checked before it is handed to the nested
      // binding.
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // Called only after the null check above, with the header view found under rootView.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      // The cast needs the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityUpdateSettingHiNormalBinding((RelativeLayout) rootView,
          etUpdateSettingHiInput, imgClose, imgPhoto, ivVoiceAgain, ivVoicePlay, ivVoiceRecord,
          ivVoiceSave, linPhoto, linPlay, linVoice, tvVoiceTime, binding_updateNicknameTop);
    }
    // For example, if lin_play is absent, the eight lookups before it succeed, id is R.id.lin_play
    // at the break, and the message ends with that entry name. lin_voice, tv_voice_time and
    // update_nickname_top are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
