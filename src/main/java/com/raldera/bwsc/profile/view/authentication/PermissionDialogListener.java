package com.raldera.bwsc.profile.view.authentication;

import unnamed.CommonUtils;
import unnamed.MessageDialog;

/**
 * Buttons for the camera-denied dialog: cancel only closes it, while confirm opens app settings
 * and then closes it.
 */
public class PermissionDialogListener implements MessageDialog.MessageDialogListener {
    private final RealPersonAuthNormalActivity activity;
    private final MessageDialog dialog;

    public PermissionDialogListener(RealPersonAuthNormalActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        CommonUtils.openAppSettings(activity);
        dialog.dismiss();
    }
}
