/*
 * Local data repository for mods. Each write or file operation wraps a helper function in a cold
 * flow that runs on the IO dispatcher; the helper receives this repository, giving it the
 * database, download helper and importer, plus the collector it emits results to. Nothing runs
 * until the flow is collected, and each new collection runs the helper again. Reads by id and the
 * full downloaded list return the DAO flows directly, without a dispatcher change here.
 */
package fxc.dev.core.data.repository;

import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.domain.model.DownloadedModEntity;
import fxc.dev.core.domain.model.ItemElementMod;
import fxc.dev.core.domain.repository.LocalRepository;
import fxc.dev.core.utils.AppDispatchers;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.io.DownloadManagerHelper;
import app.io.ModFileImporter;

public final class LocalRepositoryImpl implements LocalRepository {
    public final AppDispatchers dispatcher;
    public final AppDatabase database;
    public final DownloadManagerHelper downloadManagerHelper;
    public final ModFileImporter modFileImporter;

    /**
     * All collaborators are passed in, and the flow helpers reach them through the repository
     * passed to them.
     */
    public LocalRepositoryImpl(AppDispatchers dispatcher, AppDatabase database, DownloadManagerHelper downloadManagerHelper,
            ModFileImporter modFileImporter) {
        this.dispatcher = dispatcher;
        this.database = database;
        this.downloadManagerHelper = downloadManagerHelper;
        this.modFileImporter = modFileImporter;
    }

    @Override
    public final Flow copyFileToInternalStorage(File file, String idMod) {
        // The lambda passes this repository and the caller's arguments on, so the helper function
        // does the actual copy and emits on the given collector.
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                CopyFileToInternalStorageKt.copyFileToInternalStorage(this, collector, file, idMod, continuation);
        Flow flow = FlowKt.flow(block);
        // flowOn moves only the upstream block onto IO; values are still collected in the caller's
        // context.
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow deleteDownloadedMod(DownloadedModEntity item) {
        // Same flow-on-IO pattern as the copy method, delegating to the delete helper for
        // downloaded mods.
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                DeleteDownloadedModKt.deleteDownloadedMod(this, collector, item, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow deleteItemElementMod(ItemElementMod item) {
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                DeleteItemElementModKt.deleteItemElementMod(this, collector, item, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow downloadFile(String fileUrl) {
        // The URL is passed through unchanged, and the download helper emits its results on the
        // collector.
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                DownloadFileKt.downloadFile(this, collector, fileUrl, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow getImportFilesById(String id) {
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                GetImportFilesByIdKt.getImportFilesById(this, collector, id, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow importFilesToGame(File file) {
        // Same pattern; the import helper receives the file and this repository with its importer.
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                ImportFilesToGameKt.importFilesToGame(this, collector, file, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow insertDownloadedMod(DownloadedModEntity item) {
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                InsertDownloadedModKt.insertDownloadedMod(this, collector, item, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow insertItemElementMod(ItemElementMod item) {
        Function2<FlowCollector, Continuation, Object> block = (collector, continuation) ->
                InsertItemElementModKt.insertItemElementMod(this, collector, item, continuation);
        Flow flow = FlowKt.flow(block);
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }

    @Override
    public final Flow getFavoriteMod(String id) {
        // Returned as the DAO gives it, with no flowOn applied in this repository.
        return database.itemElementModDao().getById(id);
    }

    @Override
    public final Flow getDownloadedItem(String id) {
        return database.downloadedModDao().getById(id);
    }

    @Override
    public final Flow getDownloadedMods() {
        return database.downloadedModDao().getAll();
    }
}
