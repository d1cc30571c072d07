/*
 * Retrofit suspend call fetching the POI categories for a language given in the path, returned as
 * a JSON ListOfDtos of PoiCategoryInfoDto.
 */
package app.poi;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface PoiCategoryApi {

    @GET("/poi/api/poiCategories/lang/{lang}")
    @Headers({"Accept: application/json"})
    public abstract Object getPoiCategories(@Path("lang") String lang, Continuation<? super Response<ListOfDtos<PoiCategoryInfoDto>>> continuation);
}
