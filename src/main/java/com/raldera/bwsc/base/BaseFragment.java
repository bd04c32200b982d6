/*
 * Base fragment whose presenter is created and attached in onAttach and detached and released in
 * onDestroy. checkNetworkState applies the same blocked-then-limited check as the activities but
 * shows a toast only while the fragment is added.
 */
package com.raldera.bwsc.base;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raldera.bwsc.R;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public static final Logger logger= LoggerFactory.getLogger(BaseFragment.class);
    public static final String className = BaseFragment.class.getSimpleName();
    public Context context;
    public P presenter;
    public P mPresenter;

    public abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // presenter stays null until onAttach, so code in a constructor or field initializer
        // cannot use it.
        this.presenter=createPresenter();
        this.mPresenter = presenter;
        presenter.attachView(this);
    }

    /**
     * 检查状态并提示
     *
     * @return true 已经处理
     */
    public boolean checkNetworkState() {
        if (SharedUtil.isBlocked()) {
            // isAdded guards requireContext, which throws when there is no context; true is
            // returned even when no toast shows.
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.toast_plase_wait_until_profile_reviewed, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (SharedUtil.isLimited()) {
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.toast_please_update_profile, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }



    @Override
    public void onDestroy() {
        // Teardown lives here, not in onDetach, which only calls super.
        presenter.detachView();
        presenter.release();
        super.onDestroy();
    }




    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
