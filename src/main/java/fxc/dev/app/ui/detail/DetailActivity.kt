/*
 * Shows one mod's detail screen and lets the user mark it favorite, download it, import its files
 * into the game's folder and open or install the game. The mod id comes from the launching intent.
 * Button taps and dialog callbacks call into the view model, and results come back through flows
 * that bindViewModel collects to update the views. Several flows share the activity's state:
 * modDetail is filled by the detail flow and read by the download action and the download-finished
 * handler. hasPendingAction lets a download wait until the detail has loaded or a permission has
 * been granted.
 */
package fxc.dev.app.ui.detail

import fxc.dev.common.premium.PremiumManager as NativeAdRepository
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import common.HiltActivityBase
import fxc.dev.common.extension.setOnSingleClickListener
import coil.load
import crypto.model.Empty
import crypto.model.Failure
import android.widget.Toast
import crypto.model.Success
import dialogs.LoadingDialogFragment as LoadingDialog
import ui.bindings.ActivityDetailBinding
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.app.widgets.dialog.AdDialogHelper
import fxc.dev.app.widgets.dialog.InstallGameDialog
import fxc.dev.app.widgets.dialog.ImportGameDialog
import fxc.dev.app.widgets.dialog.itemImport.GameItemImportBottomSheetFragment
import fxc.dev.common.extension.applyInsetsToView
import fxc.dev.common.extension.collectIn
import fxc.dev.common.extension.requestInAppReview
import fxc.dev.core.domain.model.ModDetail
import fxc.dev.core.domain.model.ModDetailKt
import crypto.model.Result
import fxc.dev.core.utils.UriPref
import java.io.File
import kotlinx.coroutines.Job
import melon.playground.mod.addons.R
import dialogs.OpenGameCallback
import dialogs.InstallGameDialogFragment as OpenGameDialog

class DetailActivity :
    HiltActivityBase<ActivityDetailBinding>() {
    companion object {
        /**
         * Any caller, premium or not, gets a single outcome: either onready runs now or the
         * subscription screen opens with the "isFromDetailKey" extra set to true, and onready is
         * then dropped.
         */
        fun requireSubscription(activity: DetailActivity, onready: () -> Unit) {
            // Premium users run the action directly, others are sent to the subscription screen
            if (NativeAdRepository.getInstance().isPremium()) {
                onready.invoke()
            } else {
                activity.startActivity(Intent(
                    activity, SubscriptionActivity::class.java
                ).putExtra(
                    "isFromDetailKey",
                    true
                ))
            }
        }
    }

    val viewModel: DetailVM by viewModels<DetailVM>()

    var modDetail: ModDetail? = null
    override fun getAdId(): String {
        return adId
    }
    // A getter of its own, apart from the base's getAdId().
    @get:JvmName("lazyAdId")
    private val adId by lazy {
        this.getString(R.string.ads_native_has_media_id)
    }
    var isLoading: Boolean = false

    private val loadingDialog by lazy {
        LoadingDialog()
    }

    val installGameDialog by lazy {
        InstallGameDialog()
    }

    val openGameDialog by lazy {
        OpenGameDialog()
    }
    val importGameDialog by lazy {
        ImportGameDialog()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(inflater)
    }

    override fun initViews() {
        requestInAppReview()
        binding.progressBar.applyInsetsToView(this)
        // A missing extra becomes "" so that a null id and a blank id both finish the screen below
        // before any listener is set or any request is made.
        val id = intent.getStringExtra("id_key") ?: ""
        if (id.isBlank()) {
            finish()
            return
        }
        viewModel.getFavoriteMod(id)
        viewModel.idMod = id
        val steps = resources.getStringArray(R.array.tutorial_steps)
        val tutorial = steps.joinToString("\n")
        binding.tvDescription.text = tutorial

        // The flBack click below routes through the dispatcher, so both the system back and the
        // on-screen back end here in finish().
        onBackPressedDispatcher.addCallback {
            finish()
        }
        installGameDialog.adHelper = object : AdDialogHelper {
            override fun showInterstitialAd(callback: () -> Unit) {
                this@DetailActivity.showInterstitialAd(callback)
            }
        }

        openGameDialog.callback = object : OpenGameCallback {
            override fun openFileDirectory() {
                openDirectory()
            }

            override fun launchTheGame() {
                launchGameOrInstall()
            }
        }

        binding.flBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnFavorite.setOnSingleClickListener {
            viewModel.favoriteMod(viewModel.idMod)
        }

        // A download passes three gates in order: subscription check, interstitial, then the download
        // itself.
        binding.btnDownload.setOnSingleClickListener {
            requireSubscription(this@DetailActivity) {
                showInterstitialAd {
                    downloadAction()
                }
            }
        }
        binding.btnImport.setOnSingleClickListener(InstallGameAction(this))
        binding.btnOpen.setOnSingleClickListener {
            openDirectory()
        }

        binding.tvWayUse.setOnClickListener {
            binding.nestView.smoothScrollTo(0, binding.tvDescription.top)
        }
        bindViewModel()

        // These requests are made only after bindViewModel, so their collectors are already
        // registered when the requests begin.
        viewModel.getDownloadedItem(id)
        viewModel.getModDetail(id)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 the game folder is used by its plain path
            UriPref.locationUri = "/storage/emulated/0/Android/data/com.studio27.MelonPlayground/files"
        }

    }

    private fun bindViewModel() {
        // Empty means a download is running: it sets isLoading and shows the progress bar, and any
        // other state hides it.
        viewModel.actionFlow.collectIn(this) { action -> val loading = action is Empty
            isLoading = loading
            binding.progressBar.isVisible = loading
            // A finished download (its unpacked folder) is stored as a downloaded mod.
            val path = (action as? Success)?.data
            // If modDetail has not loaded yet, a successful path is dropped and nothing is
            // inserted.
            if (path != null) modDetail?.let { viewModel.insertDownloadedMod(ModDetailKt.toDownloadedModEntity(it, path)) }
            if (action is Failure) Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show()
        }
        viewModel.downloadedItemFlow.collectIn(this) { item ->
            binding.btnOpen.isVisible = item != null
            binding.btnImport.isVisible = item != null
        }
        viewModel.modDetailFlow.collectIn(this) { state -> val detail = (state as? Success)?.data
            if (detail != null) {
                modDetail = detail
                binding.nestView.isVisible = true
                binding.tvHeadView.text = detail.title
                binding.imageDetail.load(detail.images)
                binding.tvFileSize.text = "${detail.resourceSize} MB"
                // A download asked for before the detail arrived runs here once; the flag is
                // cleared first so a later emission cannot start it again.
                if (hasPendingAction) {
                    hasPendingAction = false
                    showInterstitialAd {
                        downloadAction()
                    }
                }
            }
        }

        viewModel.favoriteModFlow.collectIn(this) { isFavorite ->
            if (isFavorite != null) {
                binding.btnFavorite.foregroundTintList = ColorStateList.valueOf(
                    Color.parseColor("#E91E63")
                )
            } else {
                binding.btnFavorite.foregroundTintList = ColorStateList.valueOf(
                    Color.parseColor("#9E9E9E")
                )
            }
        }

        // Collection keeps going while the activity is only CREATED, so import state still arrives
        // while the screen is stopped.
        viewModel.importStateFlow.collectIn(
            this, onAction = HandleDetailState(this),
            minState = Lifecycle.State.CREATED
        )

        // The second argument animates the bar to the new value.
        viewModel.downloadProgressFlow.collectIn(this) { progress ->
            binding.progressBar.setProgressCompat(progress, true)
        }

        viewModel.importFilesFlow.collectIn(this) { files ->
            // The mod's downloaded files go into the game's folder.
            (files as? Success)?.data?.forEach { viewModel.importFilesToGame(it) }
        }
        nativeAdFlow.collectIn(this) { ad ->
            binding.nativeAdView.isVisible = ad != null
            // A null ad both hides the view and is passed on to it.
            binding.nativeAdView.setNativeAd(ad)
        }
    }

    private fun handleImportState(result: Result<*>) {
        // Same rule as the download flow: the bar shows only while the result is Empty.
        binding.progressBar.isVisible = result is Empty
    }

    var isReady = true

    /**
     * Set when a download must wait; read and cleared by the detail collector and by the
     * permission result, whichever comes first.
     */
    var hasPendingAction = false

    /** Launch the game once the running import is done. */
    var launchAfterImport = false

    /** Runs [onready] for premium users; others are sent to the paywall. */
    fun requireSubscription(onready: () -> Unit) = requireSubscription(this, onready)
    /**
     * Runs nothing when modDetail is still null; the lambda's result is then null.
     */
    private val downloadAction: () -> Unit? = {
        modDetail?.let {
            viewModel.downloadFile(it.resource)
        }
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // A denied permission, or a grant with no pending download, changes nothing.
        if (it) {
            if (hasPendingAction) {
                hasPendingAction = false
                showInterstitialAd {
                    downloadAction()
                }
            }
        }
    }

    private val directoryLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            // Taking a persistable grant keeps read and write access to the chosen tree after the
            // app restarts, not only for this session.
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // The picked folder is where imports go; then the import starts after its dialog.
            UriPref.locationUri = uri.toString()
            importGameDialog.show(supportFragmentManager, "ImportGameDialog")
            importGameDialog.adHelper = ImportWithSafLambda(this)
        }
    }

    /**
     * The game's data folder is checked by its plain path; if it exists, the folder picker opens
     * at once.
     */
    fun openDirectory() {
        val path = Environment.getExternalStorageDirectory().toString() +
            "/Android/data/com.studio27.MelonPlayground/files"

        // The opened-game flag is set before the picker starts, so later calls on API 33 and up go
        // straight to the picker.
        val action = {
            AppPref.isOpenedGame = true
            directoryLauncher.launch(null)
        }
        if (File(path).exists()) {
            action()
        } else {
            // When the folder is missing, API 33 and up skips the dialog only after the picker has
            // been used before; lower versions always show the dialog.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!AppPref.isOpenedGame) {
                    openGameDialog.show(supportFragmentManager)
                } else {
                    action.invoke()
                }
            } else {
                openGameDialog.show(supportFragmentManager)
            }
        }

    }

    fun launchGameOrInstall() {
        // check has game
        val intent = packageManager.getLaunchIntentForPackage("com.studio27.MelonPlayground")
        // The launch intent is null when the game is not installed, which is the install case.
        if (intent != null) {
            startActivity(intent)
        } else {
            // install
            UriPref.locationUri = null
            installGameDialog.show(supportFragmentManager, "InstallGameDialog")
        }
    }

    fun showImportFilesBottomSheet() {
        // Inside apply, this is the bottom sheet, so the callback gets the sheet and the activity
        // together.
        GameItemImportBottomSheetFragment.newInstance(viewModel.idMod).apply {
            // A chosen file is offered to open in the game, after the import dialog.
            itemClickListener = ImportFilesSheetCallback(this, this@DetailActivity)
            show(supportFragmentManager, "GameItemImportBottomSheetFragment")
        }
    }
}
