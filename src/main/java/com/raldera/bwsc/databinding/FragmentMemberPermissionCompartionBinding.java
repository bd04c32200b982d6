/*
 * Wraps the LinearLayout root of fragment_member_permission_compartion without referencing any
 * child views. inflate builds the tree and passes it to bind, which only checks the root for null
 * and casts it.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raldera.bwsc.R;

public final class FragmentMemberPermissionCompartionBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentMemberPermissionCompartionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMemberPermissionCompartionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMemberPermissionCompartionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when attachToParent is
        // true; that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_member_permission_compartion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMemberPermissionCompartionBinding bind(View rootView) {
        // With no child lookups, the only failure cases are a null root, which throws a
        // NullPointerException with the message "rootView", and a root that is not a LinearLayout,
        // which throws ClassCastException.
        if (rootView != null) {
            return new FragmentMemberPermissionCompartionBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
