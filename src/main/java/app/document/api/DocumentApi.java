/*
 * Retrofit endpoints for documents: upload a multipart file to a pet record, delete one by id, and
 * stream a file from any URL. The trailing Continuation makes each a Kotlin suspend call returning
 * a Response.
 */
package app.document.api;

import com.bralator.melmeno.medical_documentation.domain.model.UploadDocumentResponseDto;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface DocumentApi {

    /**
     * Function to upload a medical document
     */
    @POST("/zuul/resource/api/documents/{petId}/{recordId}")
    @Multipart
    @Headers({"Accept: application/json"})
    Object uploadDocument(
            @Path("petId") String petId,
            @Path("recordId") String recordId,
            @Part MultipartBody.Part document,
            Continuation<? super Response<UploadDocumentResponseDto>> cont
    );

    /**
     * Sends an HTTP DELETE; with a Unit body, success or failure shows only in the Response
     * status.
     */
    @DELETE("/zuul/resource/api/documents/{petId}/{recordId}/{documentId}")
    @Headers({"Accept: application/json"})
    Object fetchDocument(
            @Path("petId") String petId,
            @Path("recordId") String recordId,
            @Path("documentId") String documentId,
            Continuation<? super Response<Unit>> cont
    );

    @Streaming
    @GET
    Object downloadFile(
            @Url String fileUrl,
            Continuation<? super Response<ResponseBody>> cont
    );

}
