/*
 * Retrofit definition of the point-of-interest endpoints, each asking for JSON. Every method ends
 * with a Continuation, so Retrofit runs it as a Kotlin suspend call and yields a Response, and the
 * caller checks its status and body. Details for Melmeno and Yelp places come from separate id
 * paths that take a lang query. Votes are posted per id and answered with PoiVoteDetailsDto.
 */
package app.poi;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.poi.dto.NewPoiDto;
import com.bralator.melmeno.poi.dto.MelmenoPoiDetailsDto;
import com.bralator.melmeno.poi.dto.PoiDto;
import com.bralator.melmeno.poi.dto.PoiForMapDto;
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto;
import com.bralator.melmeno.poi.dto.PoiVoteDetailsDto;
import com.bralator.melmeno.poi.dto.YelpPoiDetailsDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PoiApi {

    @Headers({"Accept: application/json"})
    @POST("/poi/api/pois")
    public abstract Object createPoi(@Body NewPoiDto newPoiDto, Continuation<? super Response<PoiDto>> continuation);

    @DELETE("/poi/api/pois/{id}")
    @Headers({"Accept: application/json"})
    public abstract Object deletePoi(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @GET("/poi/api/pois/melmeno/{id}/details")
    @Headers({"Accept: application/json"})
    public abstract Object getMelmenoPoiDetails(@Path("id") String id, @Query("lang") String lang, Continuation<? super Response<MelmenoPoiDetailsDto>> continuation);

    @GET("/poi/api/pois/yelp/{id}/details")
    @Headers({"Accept: application/json"})
    public abstract Object getYelpPoiDetails(@Path("id") String id, @Query("lang") String lang, Continuation<? super Response<YelpPoiDetailsDto>> continuation);

    /**
     * Search uses PUT rather than GET so the PoiSearchParamsDto can travel in the request body;
     * results come wrapped in ListOfDtos.
     */
    @Headers({"Accept: application/json"})
    @PUT("/poi/api/pois")
    public abstract Object searchPois(@Body PoiSearchParamsDto poiSearchParamsDto, Continuation<? super Response<ListOfDtos<PoiForMapDto>>> continuation);

    @Headers({"Accept: application/json"})
    @POST("/poi/api/pois/{id}/voteDown")
    public abstract Object voteDownPoi(@Path("id") String id, Continuation<? super Response<PoiVoteDetailsDto>> continuation);

    @Headers({"Accept: application/json"})
    @POST("/poi/api/pois/{id}/voteUp")
    public abstract Object voteUpPoi(@Path("id") String id, Continuation<? super Response<PoiVoteDetailsDto>> continuation);
}
