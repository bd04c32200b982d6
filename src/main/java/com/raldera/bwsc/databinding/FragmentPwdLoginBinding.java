/*
 * Binds the password login layout to typed view references. Both inflate overloads inflate
 * R.layout.fragment_pwd_login and pass the root to bind. bind finds eight child views by id in
 * field-name order and, once all are present, stores them with the RelativeLayout root in final
 * fields. The first missing id aborts binding with a NullPointerException.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Every view field is final and non-null once an instance exists, since only bind calls the
 * private constructor and does so after all eight lookups return a view.
 */
public final class FragmentPwdLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout line1;

    @NonNull
    public final RelativeLayout line2;

    @NonNull
    public final RelativeLayout pwdLoginBtn;

    @NonNull
    public final ImageView pwdLoginEyes;

    @NonNull
    public final TextView pwdLoginForgetpwd;

    @NonNull
    public final EditText pwdLoginInputNumber;

    @NonNull
    public final EditText pwdLoginInputPwd;

    @NonNull
    public final TextView tv86;

    private FragmentPwdLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout line1, @NonNull RelativeLayout line2,
            @NonNull RelativeLayout pwdLoginBtn, @NonNull ImageView pwdLoginEyes,
            @NonNull TextView pwdLoginForgetpwd, @NonNull EditText pwdLoginInputNumber,
            @NonNull EditText pwdLoginInputPwd, @NonNull TextView tv86) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.pwdLoginBtn = pwdLoginBtn;
        this.pwdLoginEyes = pwdLoginEyes;
        this.pwdLoginForgetpwd = pwdLoginForgetpwd;
        this.pwdLoginInputNumber = pwdLoginInputNumber;
        this.pwdLoginInputPwd = pwdLoginInputPwd;
        this.tv86 = tv86;
    }

    /**
     * Returns the RelativeLayout root as a covariant override of ViewBinding's getRoot, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the attach step calls parent.addView;
     * with attachToParent false, parent may be null and only affects the root's LayoutParams.
     */
    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
        // Adds the root before bind checks ids, so a failed bind still leaves the view attached to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a RelativeLayout, as the cast at construction demands. With line2
     * and tv_86 both absent, line2 is tried first and is the one named in the error.
     */
    @NonNull
    public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.line1;
            RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.pwd_login_btn;
            RelativeLayout pwdLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginBtn == null) {
                break missingId;
            }

            id = R.id.pwd_login_eyes;
            ImageView pwdLoginEyes = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginEyes == null) {
                break missingId;
            }

            id = R.id.pwd_login_forgetpwd;
            TextView pwdLoginForgetpwd = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginForgetpwd == null) {
                break missingId;
            }

            id = R.id.pwd_login_input_number;
            EditText pwdLoginInputNumber = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginInputNumber == null) {
                break missingId;
            }

            id = R.id.pwd_login_input_pwd;
            EditText pwdLoginInputPwd = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginInputPwd == null) {
                break missingId;
            }

            id = R.id.tv_86;
            TextView tv86 = ViewBindings.findChildViewById(rootView, id);
            if (tv86 == null) {
                break missingId;
            }

            return new FragmentPwdLoginBinding((RelativeLayout) rootView, line1, line2,
                    pwdLoginBtn, pwdLoginEyes, pwdLoginForgetpwd, pwdLoginInputNumber,
                    pwdLoginInputPwd, tv86);
        }
        // Builds the message from the resource name rather than the raw int, so the missing entry
        // is readable in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
