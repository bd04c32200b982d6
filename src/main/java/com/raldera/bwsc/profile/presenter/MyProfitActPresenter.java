/*
 * Holds two unrelated parts. Static helpers build a bottom-anchored date-range dialog and report
 * the result through DateRangeListener, and instance methods load profit overview data for
 * MyProfitActivity. Dialog flow: tapping a date field opens a DatePickerDialog, onDateSet writes
 * the picked date into that field, and confirm checks both fields, dismisses the dialog,
 * normalises both dates with formatDate and calls onRangeSelected. The static helpers never touch
 * view, so they can run without a presenter instance. The network methods route non-200 codes to
 * reponseError and 200 to the activity's loaded callbacks.
 */
package com.raldera.bwsc.profile.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyProfitActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.utils.SharedUtil;

public class MyProfitActPresenter extends BasePresenter {

    /**
     * onRangeSelected receives both dates as zero-padded yyyy-MM-dd text. onError receives a
     * validation message while the dialog stays open.
     */
    public interface DateRangeListener {
        void onRangeSelected(String startDate, String endDate);
        void onError(String message);
    }

    public static void showDateRangeDialog(Context context, DateRangeListener listener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_date_range, null);
        Dialog dialog = new Dialog(context);

        // The window is set up before show(): content goes in through the Window, bottom gravity
        // plus MATCH_PARENT width gives a full-width panel, and the transparent background lets
        // the layout's own background show.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(dialogView);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Tapping outside does not close the dialog. Only close_btn or a confirm with both dates
        // filled in closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ImageView closeBtn = dialogView.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(v -> dismissDialog(dialog, v));

        EditText startDateEdit = dialogView.findViewById(R.id.start_date_edit);
        EditText endDateEdit = dialogView.findViewById(R.id.end_date_edit);

        startDateEdit.setOnClickListener(v -> onStartDateClick(context, startDateEdit, v));
        endDateEdit.setOnClickListener(v -> onEndDateClick(context, endDateEdit, v));

        dialogView.findViewById(R.id.confirm_btn).setOnClickListener(v ->
                onConfirmClick(startDateEdit, endDateEdit, listener, dialog, v));
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onStartDateClick(Context context, EditText startDateEdit, View view) {
        showDatePicker(context, startDateEdit);
    }

    public static void onEndDateClick(Context context, EditText endDateEdit, View view) {
        showDatePicker(context, endDateEdit);
    }

    /**
     * The start field is checked first, so if both are empty only the start message is reported.
     * On either error the method returns with the dialog still showing.
     */
    public static void onConfirmClick(EditText startDateEdit, EditText endDateEdit,
                                       DateRangeListener listener, Dialog dialog, View view) {
        String start = startDateEdit.getText().toString();
        String end = endDateEdit.getText().toString();

        if (TextUtils.isEmpty(start)) {
            listener.onError("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(end)) {
            listener.onError("请选择结束日期");
            return;
        }

        dialog.dismiss();
        listener.onRangeSelected(formatDate(start), formatDate(end));
    }

    public static void showDatePicker(Context context, EditText editText) {
        Calendar calendar = Calendar.getInstance();

        // The picker opens on today's date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> onDateSet(editText, view, year, month, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Days after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public static void onDateSet(EditText editText, DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, hence +1. Fields are not padded, so month index 2 and day
        // 5 give text ending in "-3-5".
        String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
        editText.setText(date);
    }

    /**
     * Both patterns are the same, so the round trip only normalises: the parser accepts one-digit
     * month and day, and "…-3-5" comes back as "…-03-05". Text that cannot be parsed is rethrown
     * as a RuntimeException.
     */
    public static String formatDate(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public EmptyModel createModel() {
        // Neither network method uses this model; both go through IHttpClient directly.
        return new EmptyModel(this);
    }

    public MyProfitActPresenter() {

    }

    /**
     * The token comes from SharedUtil, not from a parameter. There is no try/catch here. Every
     * non-200 code, 4001 included, goes to reponseError. start and end are handed back with the
     * result so the view knows which range it belongs to.
     */
    public void loadOverviewList(String start, String end) {
        request(IHttpClient.getInstance().getApi(ProfileApi.class)
                .getOverviewList(SharedUtil.getToken(),start,end), new BaseObserver() {
            public void onResult(OverviewList response) {
                int code = response.getCode();
                if (code != 200)  {
                    ((MyProfitActivity)view).reponseError(response.getMessage());
                } else {
                    ((MyProfitActivity)view).onOverviewListLoaded(response,start,end);
                }
            }

            @Override
            public void onError(String error) {
                ((MyProfitActivity)view).reponseError(error);
            }

            @Override
            public void onSuccess(Object data) {
                onResult((OverviewList) data);
            }
        });
    }

    /**
     * Unlike loadOverviewList, the token is a parameter. Every non-200 code, 4001 included, goes
     * to reponseError. There is no try/catch, so an exception while building the call reaches the
     * caller.
     */
    public void loadOverview(String token) {
        request(IHttpClient.getInstance().getApi(ProfileApi.class)
                .getOverview(token), new BaseObserver() {
            public void onResult(OverviewOrderBean response) {
                int code = response.getCode();
                if (code != 200)  {
                    ((MyProfitActivity)view).reponseError(response.getMessage());
                } else {
                    ((MyProfitActivity)view).onOverviewLoaded(response);
                }
            }

            @Override
            public void onError(String error) {
                ((MyProfitActivity)view).reponseError(error);
            }

            @Override
            public void onSuccess(Object data) {
                // This cast throws ClassCastException if the response is not an OverviewOrderBean.
                onResult((OverviewOrderBean) data);
            }
        });
    }
}
