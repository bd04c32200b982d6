/*
 * Handles the two buttons of the camera-refusal dialog: cancel only closes the dialog, while
 * confirm opens the app's settings screen through HelperUtils and then closes it.
 */
package com.raldera.bwsc.profile.view.authentication;

import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;

public class PermissionDialogListener implements RequestPermissionDialog.OnClickListener {
    private final RealPersonAuthNormalActivity activity;
    private final RequestPermissionDialog dialog;

    public PermissionDialogListener(RealPersonAuthNormalActivity activity, RequestPermissionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionCancel() {
        dialog.dismiss();
    }

    @Override
    public void onPermissionSure() {
        HelperUtils.openAppSettings(activity);
        dialog.dismiss();
    }
}
