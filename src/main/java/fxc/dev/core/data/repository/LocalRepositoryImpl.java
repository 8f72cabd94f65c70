package fxc.dev.core.data.repository;

import f9.FlowUtils;

import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.domain.model.DownloadedModEntity;
import fxc.dev.core.domain.model.ItemElementMod;

import hf.Dispatchers;

import java.io.File;

import jd.AppDispatchers;

import kf.FlowSource;
import kf.LambdaFlow;

import app.io.FileDownloader;
import app.io.ImportFileManager;

import rd.LocalRepository;

/**
 * Every operation builds its own flow around a dedicated block and moves that block's database and
 * file work onto Dispatchers.IO. Callers therefore receive results in their own context, but the
 * work itself stays off their thread.
 */
public final class LocalRepositoryImpl implements LocalRepository {
    public final AppDispatchers dispatcher;
    public final AppDatabase appDatabase;
    public final FileDownloader downloader;
    public final ImportFileManager fileManager;

    public LocalRepositoryImpl(AppDispatchers dispatcher, AppDatabase appDatabase, FileDownloader downloader,
            ImportFileManager fileManager) {
        this.dispatcher = dispatcher;
        this.appDatabase = appDatabase;
        this.downloader = downloader;
        this.fileManager = fileManager;
    }

    @Override
    public final FlowSource copyFileToInternalStorage(File file, String idMod) {
        LocalRepositoryImpl$copyFileToInternalStorage$1 block = new LocalRepositoryImpl$copyFileToInternalStorage$1(this,
                file, idMod, null);
        LambdaFlow flow = new LambdaFlow(block);
        // flowOn only shifts the upstream block; collecting the returned flow is what starts the
        // copy.
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource deleteDownloadedMod(DownloadedModEntity item) {
        LocalRepositoryImpl$deleteDownloadedMod$1 block = new LocalRepositoryImpl$deleteDownloadedMod$1(this, item, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource deleteItemElementMod(ItemElementMod item) {
        LocalRepositoryImpl$deleteItemElementMod$1 block = new LocalRepositoryImpl$deleteItemElementMod$1(this, item, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource downloadFile(String fileUrl) {
        LocalRepositoryImpl$downloadFile$1 block = new LocalRepositoryImpl$downloadFile$1(this, fileUrl, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource getImportFilesById(String id) {
        LocalRepositoryImpl$getImportFilesById$1 block = new LocalRepositoryImpl$getImportFilesById$1(this, id, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource importFilesToGame(File file) {
        LocalRepositoryImpl$importFilesToGame$1 block = new LocalRepositoryImpl$importFilesToGame$1(this, file, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource insertDownloadedMod(DownloadedModEntity item) {
        LocalRepositoryImpl$insertDownloadedMod$1 block = new LocalRepositoryImpl$insertDownloadedMod$1(this, item, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource insertItemElementMod(ItemElementMod item) {
        LocalRepositoryImpl$insertItemElementMod$1 block = new LocalRepositoryImpl$insertItemElementMod$1(this, item, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }
}
