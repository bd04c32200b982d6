/*
 * Gives typed access to the views of the activity_update_record_voice_normal layout. inflate
 * inflates the layout and passes the root to bind; callers that already hold this layout can call
 * bind directly. bind looks up eight IDs in order and throws, naming the ID, at the first one that
 * is not found. The header view found under update_tag_top is not stored as a raw view. It is
 * wrapped by IncludeOneTitleRightHeadNormalBinding.bind, so title controls are reached through
 * updateTagTop instead of through fields of this class.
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

public final class ActivityUpdateRecordVoiceNormalBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as a RelativeLayout.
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

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * A nested binding object rather than a view, so the header's own children are reached through
   * its fields.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateTagTop;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private ActivityUpdateRecordVoiceNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoiceAgain, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceRecord, @NonNull ImageView ivVoiceSave,
      @NonNull LinearLayout llVoiceChange, @NonNull TextView tvVoiceContent,
      @NonNull TextView tvVoiceTime, @NonNull IncludeOneTitleRightHeadNormalBinding updateTagTop) {
    this.rootView = rootView;
    this.ivVoiceAgain = ivVoiceAgain;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceRecord = ivVoiceRecord;
    this.ivVoiceSave = ivVoiceSave;
    this.llVoiceChange = llVoiceChange;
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
  public static ActivityUpdateRecordVoiceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root and gets
    // layout params from parent. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.activity_update_record_voice_normal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out to the throw below, carrying its ID in id.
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
      // Looked up as a plain View because only its ID is checked here; its structure is left to
      // the nested binding class.
      View updateTagTop = ViewBindings.findChildViewById(rootView, id);
      if (updateTagTop == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a view that exists under
      // rootView.
      IncludeOneTitleRightHeadNormalBinding binding_updateTagTop = IncludeOneTitleRightHeadNormalBinding.bind(updateTagTop);

      // The cast requires a RelativeLayout root; another root type fails here with
      // ClassCastException.
      return new ActivityUpdateRecordVoiceNormalBinding((RelativeLayout) rootView, ivVoiceAgain,
          ivVoicePlay, ivVoiceRecord, ivVoiceSave, llVoiceChange, tvVoiceContent, tvVoiceTime,
          binding_updateTagTop);
    }
    // For example, if tv_voice_content is missing, id is R.id.tv_voice_content when the break
    // fires, so the message names that entry, and tv_voice_time and update_tag_top are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
