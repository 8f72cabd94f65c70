/*
 * Reacts to values collected from the detail screen's flows, one handler instance per flow, with
 * callbackType choosing which branch in e handles the value. Each branch casts the incoming value
 * to its own type and updates views through the activity's binding: download progress, the
 * download/import button swap, mod details and the loading dialog, favorites, the native ad slot
 * and file import. Branches share state through the activity. The detail branch stores modDetail,
 * which the download branch later reads. The download branch sets isLoading, which decides whether
 * the detail branch shows the loading dialog.
 */
package fxc.dev.app.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdViewBinder;

import ui.bindings.ActivityDetailBinding;

import dialogs.LoadingDialogFragment;

import ef.h_2;

import fxc.dev.core.domain.model.DownloadedModEntity;
import fxc.dev.core.domain.model.ItemElementMod;
import fxc.dev.core.domain.model.ModDetail;
import fxc.dev.core.domain.model.ModDetailKt;

import java.io.File;
import java.util.List;

import me.q_2;

import melon.playground.mod.addons.R;

import crypto.model.DetailState;
import crypto.model.Empty;
import crypto.model.Idle;
import crypto.model.Success;

import w3.g_2;

public final class DetailFlowHandler implements kf.c_2 {
    /**
     * Fixed at construction and never changed; values 0 to 5 pick a branch in e, and any other
     * value falls to the native-ad branch.
     */
    public final int callbackType;
    public final DetailActivity activity;

    public DetailFlowHandler(DetailActivity detailActivity, int i) {
        this.callbackType = i;
        this.activity = detailActivity;
    }

    /**
     * Every branch returns the same q_2.a value; obj must match the type its branch casts to,
     * otherwise the cast throws ClassCastException before any view is touched.
     */
    @Override
    public final Object e(Object obj, qe.c_2 continuation) {
        q_2 result = q_2.a;
        int i = 0;
        DetailActivity detailActivity = this.activity;
        switch (this.callbackType) {
            case 0:
                DetailState detailState = (DetailState) obj;
                int i3 = DetailActivity.DEFAULT_MODE;
                detailActivity.getClass();
                // Download state: Empty shows the progress bar and disables btnDownload while the
                // download is pending.
                if (detailState instanceof Empty) {
                    View progressBar = ((ActivityDetailBinding) detailActivity.getBinding(null)).progressBar;
                    ud.a_2.n(progressBar, "progressBar");
                    progressBar.setVisibility(0);
                    ((ActivityDetailBinding) detailActivity.getBinding(null)).btnDownload.setEnabled(false);
                } else if (detailState instanceof Success) {
                    // isLoading becomes true only when no mod detail has been received yet; the
                    // detail branch then skips showing the loading dialog on its next Empty state.
                    detailActivity.isLoading = detailActivity.modDetail == null;
                    View progressBar2 = ((ActivityDetailBinding) detailActivity.getBinding(null)).progressBar;
                    ud.a_2.n(progressBar2, "progressBar");
                    // Visibility 4 (INVISIBLE) hides the bar but keeps its layout space;
                    // btnDownload is not re-enabled here, unlike in the Idle branch.
                    progressBar2.setVisibility(4);
                    ModDetail modDetail = detailActivity.modDetail;
                    if (modDetail != null) {
                        String str = (String) ((Success) detailState).data;
                        if (str != null) {
                            DetailVM viewModel = detailActivity.getViewModel();
                            DownloadedModEntity entity = ModDetailKt.toDownloadedModEntity(modDetail, str);
                            ud.a_2.o(entity, "item");
                            ud.a_2.a0(ud.a_2.W(viewModel), null, null, new DetailVM$insertDownloadedMod$1(viewModel, entity, null), 3);
                        }
                    }
                } else if (detailState instanceof Idle) {
                    View progressBar3 = ((ActivityDetailBinding) detailActivity.getBinding(null)).progressBar;
                    ud.a_2.n(progressBar3, "progressBar");
                    // Idle is handled as a failure: the bar hides, btnDownload becomes usable
                    // again and the error_message text is shown.
                    progressBar3.setVisibility(4);
                    ((ActivityDetailBinding) detailActivity.getBinding(null)).btnDownload.setEnabled(true);
                    String string = detailActivity.getString(R.string.error_message);
                    ud.a_2.n(string, "getString(...)");
                    AdViewBinder.showMessage(detailActivity, string);
                }
                return result;
            case 1:
                DownloadedModEntity downloadedModEntity = (DownloadedModEntity) obj;
                int i4 = DetailActivity.DEFAULT_MODE;
                detailActivity.getClass();
                // A non-null entity means the mod is recorded as downloaded: btnDownload is
                // removed from the layout (8, GONE) and btnImport is shown (0, VISIBLE); null
                // swaps them back, so exactly one of the two buttons is visible after either path.
                if (downloadedModEntity != null) {
                    View downloadButton = ((ActivityDetailBinding) detailActivity.getBinding(null)).btnDownload;
                    ud.a_2.n(downloadButton, "btnDownload");
                    downloadButton.setVisibility(8);
                    View importButton = ((ActivityDetailBinding) detailActivity.getBinding(null)).btnImport;
                    ud.a_2.n(importButton, "btnImport");
                    importButton.setVisibility(0);
                } else {
                    View importButton2 = ((ActivityDetailBinding) detailActivity.getBinding(null)).btnImport;
                    ud.a_2.n(importButton2, "btnImport");
                    importButton2.setVisibility(8);
                    View downloadButton2 = ((ActivityDetailBinding) detailActivity.getBinding(null)).btnDownload;
                    ud.a_2.n(downloadButton2, "btnDownload");
                    downloadButton2.setVisibility(0);
                }
                return result;
            case 2:
                DetailState detailState2 = (DetailState) obj;
                int i5 = DetailActivity.DEFAULT_MODE;
                detailActivity.getClass();
                // Detail state: Empty opens the loading dialog unless isLoading was set by the
                // download branch; every non-Empty state dismisses it.
                if (!(detailState2 instanceof Empty)) {
                    if (detailState2 instanceof Success) {
                        ModDetail modDetail2 = (ModDetail) ((Success) detailState2).data;
                        if (modDetail2 != null) {
                            // Stored so the download branch can later build the downloaded entity
                            // from it.
                            detailActivity.modDetail = modDetail2;
                            ActivityDetailBinding activityDetailBinding = (ActivityDetailBinding) detailActivity.getBinding(null);
                            // The resource path is wrapped in a File and passed to h_2.V0 to
                            // produce the file_type text.
                            File file = new File(modDetail2.getResource());
                            ImageView imageDetail = activityDetailBinding.imageDetail;
                            ud.a_2.n(imageDetail, "imageDetail");
                            String images = modDetail2.getImages();
                            // The images string is set on a request built against imageDetail's
                            // context and target view, and the built request is handed to the
                            // loader from n3.a_2.a.
                            coil.b_2 imageLoader = n3.a_2.a(imageDetail.getContext());
                            g_2 requestBuilder = new g_2(imageDetail.getContext());
                            requestBuilder.c = images;
                            requestBuilder.b(imageDetail);
                            imageLoader.b(requestBuilder.a());
                            activityDetailBinding.tvTitle.setText(modDetail2.getTitle());
                            TextView textView = activityDetailBinding.tvSize;
                            String string2 = detailActivity.getString(R.string.file_size, modDetail2.getResourceSize());
                            textView.setText(string2);
                            TextView textView2 = activityDetailBinding.tvType;
                            String string3 = detailActivity.getString(R.string.file_type, h_2.V0(file));
                            textView2.setText(string3);
                            View nestView = ((ActivityDetailBinding) detailActivity.getBinding(null)).nestView;
                            ud.a_2.n(nestView, "nestView");
                            // The content container becomes visible only after every field above
                            // is filled, so a Success with null data leaves it hidden while still
                            // dismissing the dialog.
                            nestView.setVisibility(0);
                        }
                        ((LoadingDialogFragment) detailActivity.loadingDialog.getValue()).dismissIfShown();
                    } else if (detailState2 instanceof Idle) {
                        ((LoadingDialogFragment) detailActivity.loadingDialog.getValue()).dismissIfShown();
                        // Idle also shows error_message after dismissing the dialog.
                        String string4 = detailActivity.getString(R.string.error_message);
                        ud.a_2.n(string4, "getString(...)");
                        AdViewBinder.showMessage(detailActivity, string4);
                    } else {
                        ((LoadingDialogFragment) detailActivity.loadingDialog.getValue()).dismissIfShown();
                    }
                } else if (!detailActivity.isLoading) {
                    LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) detailActivity.loadingDialog.getValue();
                    FragmentManager fragmentManager = detailActivity.v.a();
                    ud.a_2.n(fragmentManager, "getSupportFragmentManager(...)");
                    loadingDialogFragment.showIfNotShown(fragmentManager);
                }
                return result;
            case 3:
                // A non-null favorite item sets hasPendingAction and switches btnFavorite to the
                // colored icon; null changes nothing, so the icon is not reset here.
                if (((ItemElementMod) obj) != null) {
                    detailActivity.hasPendingAction = true;
                    ((ActivityDetailBinding) detailActivity.getBinding(null)).btnFavorite.setImageResource(R.drawable.ic_favorite_color);
                } else {
                    int i6 = DetailActivity.DEFAULT_MODE;
                    detailActivity.getClass();
                }
                return result;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i7 = DetailActivity.DEFAULT_MODE;
                detailActivity.getClass();
                View nativeAdView = ((ActivityDetailBinding) detailActivity.getBinding(null)).nativeAdView;
                ud.a_2.n(nativeAdView, "nativeAdView");
                // i starts at 0 (VISIBLE) and true turns it into 8 (GONE); for example, true
                // removes the native ad view from the layout and false shows it.
                if (booleanValue) {
                    i = 8;
                }
                nativeAdView.setVisibility(i);
                return result;
            case 5:
                DetailState detailState3 = (DetailState) obj;
                int i8 = DetailActivity.DEFAULT_MODE;
                detailActivity.getClass();
                if (!(detailState3 instanceof Empty)) {
                    if (detailState3 instanceof Success) {
                        // Success with a list of files starts one DetailVM$importFilesToGame$1
                        // block per file through ud.a_2.a0; an empty or null list starts none.
                        List<File> list = (List) ((Success) detailState3).data;
                        if (list != null) {
                            for (File file2 : list) {
                                DetailVM viewModel2 = detailActivity.getViewModel();
                                ud.a_2.o(file2, "file");
                                ud.a_2.a0(ud.a_2.W(viewModel2), null, null, new DetailVM$importFilesToGame$1(viewModel2, file2, null), 3);
                            }
                        }
                    } else if (detailState3 instanceof Idle) {
                        // Idle reports there_is_no_file; Empty does nothing in this branch.
                        String string5 = detailActivity.getString(R.string.there_is_no_file);
                        ud.a_2.n(string5, "getString(...)");
                        AdViewBinder.showMessage(detailActivity, string5);
                    }
                }
                return result;
            default:
                // Any callbackType outside 0 to 5 lands here and passes the received NativeAd
                // straight to nativeAdView.
                NativeAd nativeAd = (NativeAd) obj;
                int i9 = DetailActivity.DEFAULT_MODE;
                detailActivity.getClass();
                ((ActivityDetailBinding) detailActivity.getBinding(null)).nativeAdView.setNativeAd(nativeAd);
                return result;
        }
    }
}
