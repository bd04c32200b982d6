/*
 * Binds the activity_authentication_center layout. It exposes an included title header as a nested
 * IncludeOneTitleHeadBinding, plus three image views, three RelativeLayout rows and two text
 * views. inflate builds the tree and hands its root to bind. bind resolves the header first, then
 * the eight remaining ids in a fixed order, and builds the instance only if every one is found.
 * The first missing id is reported by resource name in a NullPointerException.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityAuthenticationCenterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the other fields are public, final and set once in
   * the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadBinding authTop;

  @NonNull
  public final ImageView ivAuthCard;

  @NonNull
  public final ImageView ivAuthPeople;

  @NonNull
  public final ImageView ivAuthed;

  @NonNull
  public final RelativeLayout rlAuthCard;

  @NonNull
  public final RelativeLayout rlAuthPeople;

  @NonNull
  public final RelativeLayout rlAuthPhone;

  @NonNull
  public final TextView tvAuthCard;

  @NonNull
  public final TextView tvAuthPeople;

  private ActivityAuthenticationCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding authTop, @NonNull ImageView ivAuthCard,
      @NonNull ImageView ivAuthPeople, @NonNull ImageView ivAuthed,
      @NonNull RelativeLayout rlAuthCard, @NonNull RelativeLayout rlAuthPeople,
      @NonNull RelativeLayout rlAuthPhone, @NonNull TextView tvAuthCard,
      @NonNull TextView tvAuthPeople) {
    this.rootView = rootView;
    this.authTop = authTop;
    this.ivAuthCard = ivAuthCard;
    this.ivAuthPeople = ivAuthPeople;
    this.ivAuthed = ivAuthed;
    this.rlAuthCard = rlAuthCard;
    this.rlAuthPeople = rlAuthPeople;
    this.rlAuthPhone = rlAuthPhone;
    this.tvAuthCard = tvAuthCard;
    this.tvAuthPeople = tvAuthPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off, so the returned root stands alone without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than parent,
    // which is what bind must search.
    View root = inflater.inflate(R.layout.activity_authentication_center, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation; a null parent combined with attachToParent
      // true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break from this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.auth_top;
      // The header is looked up as a plain View, because it is only passed to the nested binding's
      // bind.
      View authTop = ViewBindings.findChildViewById(rootView, id);
      if (authTop == null) {
        break missingId;
      }
      // This nested bind runs before the other eight lookups. A failure inside the header
      // therefore surfaces before any later missing id, and it propagates unchanged rather than
      // through the message below.
      IncludeOneTitleHeadBinding binding_authTop = IncludeOneTitleHeadBinding.bind(authTop);

      id = R.id.iv_auth_card;
      // The inferred type means a view with this id that is not an ImageView raises
      // ClassCastException on assignment.
      ImageView ivAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthCard == null) {
        break missingId;
      }

      id = R.id.iv_auth_people;
      ImageView ivAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthPeople == null) {
        break missingId;
      }

      id = R.id.iv_authed;
      ImageView ivAuthed = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthed == null) {
        break missingId;
      }

      id = R.id.rl_auth_card;
      RelativeLayout rlAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthCard == null) {
        break missingId;
      }

      id = R.id.rl_auth_people;
      RelativeLayout rlAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthPeople == null) {
        break missingId;
      }

      id = R.id.rl_auth_phone;
      RelativeLayout rlAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthPhone == null) {
        break missingId;
      }

      id = R.id.tv_auth_card;
      TextView tvAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCard == null) {
        break missingId;
      }

      id = R.id.tv_auth_people;
      TextView tvAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPeople == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityAuthenticationCenterBinding((RelativeLayout) rootView, binding_authTop,
          ivAuthCard, ivAuthPeople, ivAuthed, rlAuthCard, rlAuthPeople, rlAuthPhone, tvAuthCard,
          tvAuthPeople);
    }
    // Maps the failing numeric id to its resource name so the exception identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
