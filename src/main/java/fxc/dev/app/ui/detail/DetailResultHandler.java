/*
 * Handles results from the detail screen's activity result launchers, with callbackType selecting
 * one of two branches. Branch 0 takes a permission grant result and either runs the pending
 * download action or reports the denial. The other branch takes a picked directory. An accepted
 * URI is saved in UriPref, its read/write grant is persisted and the import dialog opens. Any
 * other URI clears an AppPref flag and shows the import-files bottom sheet.
 */
package fxc.dev.app.ui.detail;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import ads.AdViewBinder;

import df.h_2;

import fxc.dev.app.utils.AppPref;
import fxc.dev.app.widgets.dialog.ImportGameDialog;
import fxc.dev.core.utils.UriPref;

import melon.playground.mod.addons.R;

public final class DetailResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the permission branch; every other value selects the directory-result branch.
     */
    public final int callbackType;
    public final DetailActivity activity;

    public DetailResultHandler(DetailActivity detailActivity, int i) {
        this.callbackType = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DetailActivity detailActivity = this.activity;
        switch (this.callbackType) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = DetailActivity.DEFAULT_MODE;
                ud.a_2.o(detailActivity, "this$0");
                ud.a_2.l(bool);
                // true means permission was granted, so downloadAction runs at once; false leaves
                // it unrun and shows permission_denied instead.
                if (bool.booleanValue()) {
                    ((_downloadAction$1) detailActivity.downloadAction).a();
                    return;
                }
                String string = detailActivity.getString(R.string.permission_denied);
                ud.a_2.n(string, "getString(...)");
                AdViewBinder.showMessage(detailActivity, string);
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = DetailActivity.DEFAULT_MODE;
                ud.a_2.o(detailActivity, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled result or a null result intent returns
                // without any effect.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        // String.valueOf turns a null URI into the text "null", so the check below
                        // always gets a string to test.
                        String valueOf = String.valueOf(data);
                        // Only the game's own folder is accepted as the import target
                        if (kotlin.text.b_2.h0(valueOf, "com.studio27.MelonPlayground")) {
                            if (data != null) {
                                UriPref uriPref = UriPref.INSTANCE;
                                String uriString = data.toString();
                                uriPref.getClass();
                                // The URI string is stored through the first delegated property of
                                // UriPref, so the chosen folder is kept beyond this result.
                                h_2 property = UriPref.delegatedProperties[0];
                                UriPref.uriDelegate.setValue(uriPref, property, uriString);
                                // Only bit 1 (FLAG_GRANT_READ_URI_PERMISSION) of the returned
                                // flags and bit 2 (FLAG_GRANT_WRITE_URI_PERMISSION) are kept and persisted.
                                int flags = intent.getFlags() & 3;
                                // For example, returned flags 0x43 keep only 3, read plus write;
                                // takePersistableUriPermission keeps that grant across app and
                                // device restarts.
                                detailActivity.getContentResolver().takePersistableUriPermission(data, flags);
                                ImportGameDialog importGameDialog = (ImportGameDialog) detailActivity.importGameDialog.getValue();
                                FragmentManager fragmentManager = detailActivity.v.a();
                                ud.a_2.n(fragmentManager, "getSupportFragmentManager(...)");
                                importGameDialog.show(fragmentManager, "ImportGameDialog");
                                // adHelper is set on the dialog right after show() is called, with
                                // a callback object holding this activity.
                                importGameDialog.adHelper = new DetailActivity$resultLauncher$1$1$1$1$1(detailActivity);
                                return;
                            }
                            return;
                        }
                        AppPref appPref = AppPref.INSTANCE;
                        appPref.getClass();
                        // A URI outside the game folder sets the AppPref flag at delegate index 3
                        // to false before the import-files bottom sheet is shown.
                        AppPref.flagDelegate.setValue(appPref, AppPref.delegatedProperties[3], Boolean.FALSE);
                        detailActivity.showImportFilesBottomSheet();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
