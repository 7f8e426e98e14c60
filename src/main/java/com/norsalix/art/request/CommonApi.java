package com.norsalix.art.request;

import com.norsalix.art.model.Theme;
import com.norsalix.art.model.VoteStatList;
import com.google.gson.JsonElement;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.RecTaskBriefList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's content API, relative to RequestManager's base URL.
 */
public interface CommonApi {
    /** One page (from 1) of a module's tasks. */
    @GET("module/{moduleId}/items")
    Call<ResultData<ModuleContentItems>> getModuleItems(@Path("moduleId") String moduleId, @Query("page") int page, @Query("size") int size);

    /** The task briefs of one list type. */
    @GET("tasks")
    Call<ResultData<PaintingTaskBriefList>> getTaskBriefs(@Query("type") int type);

    /** The tasks recommended after finishing a task. */
    @GET("tasks/{taskId}/recommend")
    Call<ResultData<RecTaskBriefList>> getRecommendTasks(@Path("taskId") String taskId);

    /** The banner pictures for this screen density. */
    @GET("gif")
    Call<ResultData<GifInfoList>> getGif(@Query("density") float density);

    /** The data of one event, by its key. */
    @GET("event/{key}")
    Call<ResultData<JsonElement>> getEvent(@Path("key") String key);

    /** The vote counts of the voting event. */
    @GET("vote/stat")
    Call<ResultData<VoteStatList>> getVoteStat();

    /** One vote for an option of the voting event. */
    @POST("vote/{type}")
    Call<ResultData<Object>> updateVote(@Path("type") String type);

    /** A theme's data, by its id. */
    @GET("theme/{themeId}")
    Call<ResultData<Theme>> getTheme(@Path("themeId") String themeId);
}
