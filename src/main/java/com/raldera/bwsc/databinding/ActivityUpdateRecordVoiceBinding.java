/*
 * Gives typed, non-null access to the views of the activity_update_record_voice layout so callers
 * need no repeated ID lookups. An instance comes either from inflate, which inflates the layout
 * and passes its root to bind, or from calling bind on a view that already holds this layout. bind
 * looks up ten child views by ID in a fixed order. It stops at the first one it cannot find and
 * throws an exception naming that ID; otherwise it hands all ten to the private constructor. The
 * object keeps only these final references and has no other state.
 */
package com.raldera.bwsc.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUpdateRecordVoiceBinding implements ViewBinding {
  /**
   * Root of the layout. It stays private and is reached through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoiceAgain;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceRecord;

  @NonNull
  public final ImageView ivVoiceSave;

  @NonNull
  public final LinearLayout llVoiceChange;

  /**
   * The return control is a RelativeLayout container rather than a button widget, so click
   * listeners go on the container.
   */
  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final RelativeLayout updateTagTop;

  /**
   * Private, so bind is the only path to an instance; every argument has therefore already been
   * found under rootView and checked for null.
   */
  private ActivityUpdateRecordVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoiceAgain, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceRecord, @NonNull ImageView ivVoiceSave,
      @NonNull LinearLayout llVoiceChange, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvVoiceContent,
      @NonNull TextView tvVoiceTime, @NonNull RelativeLayout updateTagTop) {
    this.rootView = rootView;
    this.ivVoiceAgain = ivVoiceAgain;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceRecord = ivVoiceRecord;
    this.ivVoiceSave = ivVoiceSave;
    this.llVoiceChange = llVoiceChange;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvVoiceContent = tvVoiceContent;
    this.tvVoiceTime = tvVoiceTime;
    this.updateTagTop = updateTagTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root. With true it would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_update_record_voice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from this labeled block happens at the first lookup that returns null. Control then
    // skips the return and reaches the throw, with id still holding that lookup's ID.
    missingId: {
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

      id = R.id.ll_voice_change;
      LinearLayout llVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceChange == null) {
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

      id = R.id.tv_voice_content;
      TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.update_tag_top;
      RelativeLayout updateTagTop = ViewBindings.findChildViewById(rootView, id);
      if (updateTagTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Calling bind on a view of
      // another type throws ClassCastException, but only after all ten lookups succeed.
      return new ActivityUpdateRecordVoiceBinding((RelativeLayout) rootView, ivVoiceAgain,
          ivVoicePlay, ivVoiceRecord, ivVoiceSave, llVoiceChange, titleBtnReturn, titleBtnTitle,
          tvVoiceContent, tvVoiceTime, updateTagTop);
    }
    // getResourceName yields the full package:type/entry name. For example, if iv_voice_play is
    // absent, the iv_voice_again lookup succeeds, id becomes R.id.iv_voice_play and the break
    // fires, so the message ends with that entry name. The eight IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
