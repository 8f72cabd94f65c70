/*
 * Remote repository that exposes the mod API as cold flows. Each method wraps a generated block,
 * which holds this repository and the call's arguments, in a LambdaFlow and moves it to the IO
 * dispatcher through FlowUtils.flowOn. No request is made until the flow is collected.
 */
package fxc.dev.core.data.repository;

import f9.FlowUtils;

import hf.Dispatchers;

import jd.AppDispatchers;

import kf.FlowSource;
import kf.LambdaFlow;

import qd.ModApi;

import rd.RemoteRepository;

public final class RemoteRepositoryImpl implements RemoteRepository {
    public final AppDispatchers dispatcher;
    public final ModApi appApi;

    public RemoteRepositoryImpl(AppDispatchers dispatcher, ModApi appApi) {
        this.dispatcher = dispatcher;
        this.appApi = appApi;
    }

    @Override
    public final FlowSource getModDetail(String id) {
        RemoteRepositoryImpl$getModDetail$1 block = new RemoteRepositoryImpl$getModDetail$1(this, id, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource getMods(String typePage, String orderPage, Integer genreId) {
        // genreId is a boxed Integer, so null is accepted and passed to the block as is.
        RemoteRepositoryImpl$getMods$1 block = new RemoteRepositoryImpl$getMods$1(this, typePage, orderPage, genreId, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }

    @Override
    public final FlowSource getTypeList() {
        // Takes no arguments; the block needs only this repository to reach the API.
        RemoteRepositoryImpl$getTypeList$1 block = new RemoteRepositoryImpl$getTypeList$1(this, null);
        LambdaFlow flow = new LambdaFlow(block);
        return FlowUtils.flowOn(flow, Dispatchers.IO);
    }
}
