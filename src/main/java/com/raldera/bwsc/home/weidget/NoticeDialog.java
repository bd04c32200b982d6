/*
 * Inflates the push-notice layout in onCreate, fills title and content from the notice's data, and
 * wires the confirm view to the listener set by setListener. The dialog does not close itself on
 * confirm.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.NoticeBean;

/**
 * Daily notice popup: shows the notice's title and content; confirming hands the notice to the
 * listener, which reports it as read and closes the dialog.
 */
public class NoticeDialog extends Dialog {

    private final NoticeBean mNotice;
    private NoticeDialogListener mListener;

    public NoticeDialog(Activity activity, NoticeBean notice) {
        super(activity, R.style.DefaultDialog);
        mNotice = notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the layout_ attributes of the layout's root view; the
        // dialog window decides its size.
        View view = getLayoutInflater().inflate(R.layout.dialog_push_notice, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_notice_title)).setText(mNotice.getData().getTitle());
        ((TextView) view.findViewById(R.id.tv_notice_content)).setText(mNotice.getData().getContent());
        // The notice given to the constructor is the one handed back, so the listener needs no
        // state of its own. It is read at tap time and must be set before the first tap.
        view.findViewById(R.id.tv_notice_confirm).setOnClickListener(v -> mListener.onNoticeLoaded(mNotice));
    }

    public void setListener(NoticeDialogListener listener) {
        this.mListener = listener;
    }

    public interface NoticeDialogListener {
        void onNoticeLoaded(NoticeBean notice);
    }
}
