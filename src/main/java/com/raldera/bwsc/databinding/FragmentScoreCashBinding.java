/*
 * Binds the score cash layout, whose RelativeLayout root must contain one RecyclerView with id
 * score_cash_rv. inflate loads R.layout.fragment_score_cash, and bind wraps the root and that
 * list, or throws a NullPointerException naming score_cash_rv when it is absent.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class FragmentScoreCashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView scoreCashRv;

    private FragmentScoreCashBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView scoreCashRv) {
        this.rootView = rootView;
        this.scoreCashRv = scoreCashRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScoreCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoreCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so attachToParent true with a null parent fails
        // there with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_score_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoreCashBinding bind(@NonNull View rootView) {
        // Holds the single id checked, so the code after the block can name it if the lookup
        // fails.
        int id;
        missingId: {
            id = R.id.score_cash_rv;
            RecyclerView scoreCashRv = ViewBindings.findChildViewById(rootView, id);
            if (scoreCashRv == null) {
                break missingId;
            }

            // The cast requires the passed view to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new FragmentScoreCashBinding((RelativeLayout) rootView, scoreCashRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
