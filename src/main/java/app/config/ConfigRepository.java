/*
 * Each fetch method hands its arguments and the caller's coroutine continuation to one call on the
 * remote config data source. It returns that call's result unchanged. Depending on the method,
 * results arrive as a raw Retrofit Response or as an ApiResult.
 */
package app.config;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.config.dto.ChangeLogDto;
import com.bralator.melmeno.config.dto.ConfigDetailsDto;
import com.bralator.melmeno.config.dto.EngravingDetailsDto;
import com.bralator.melmeno.shop.model.products.ShopProductDto;
import com.bralator.melmeno.shop.model.products.ShopifyPorductIdDto;

import kotlin.Unit;

import app.core.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import shop.products.ProductType;

/**
 * Repository for configuration-related endpoints; every call delegates to
 * {@link ConfigRemoteDataSource}.
 */
public final class ConfigRepository {
    private final ConfigRemoteDataSource remoteDataSource;
    private boolean active;

    /**
     * A null data source is rejected with an exception before any field is assigned.
     */
    public ConfigRepository(ConfigRemoteDataSource configRemoteDataSource) {
        Intrinsics.checkNotNullParameter(configRemoteDataSource, "configRemoteDataSource");
        this.remoteDataSource = configRemoteDataSource;
        // The flag starts true, and disable() only ever sets it to false, with no shown way to set
        // it back.
        this.active = true;
    }

    public final void disable() {
        this.active = false;
    }

    public final Object fetchChangeLog(Continuation<? super Response<ChangeLogDto>> continuation) {
        return this.remoteDataSource.getChangeLog(continuation);
    }

    /**
     * Maps to getConfigIds; fetchStringListFor makes the same kind of list call narrowed by a
     * query string.
     */
    public final Object fetchStringList(Continuation<? super Response<ListOfDtos<String>>> continuation) {
        return this.remoteDataSource.getConfigIds(continuation);
    }

    public final Object fetchStringListFor(String query, Continuation<? super Response<ListOfDtos<String>>> continuation) {
        return this.remoteDataSource.getConfigIdsFor(query, continuation);
    }

    /**
     * configId is a boxed Long and is passed through as is, null included.
     */
    public final Object fetchConfigDetails(Long configId, Continuation<? super ApiResult<ConfigDetailsDto>> continuation) {
        return this.remoteDataSource.getCurrentConfig(configId, continuation);
    }

    public final Object fetchEngravingDetails(Continuation<? super ApiResult<ListOfDtos<EngravingDetailsDto>>> continuation) {
        return this.remoteDataSource.getEngravingConfig(continuation);
    }

    /**
     * The product type is forwarded unchanged to getProductTypeShopifyId.
     */
    public final Object fetchShopifyProductId(ProductType productType, Continuation<? super ApiResult<ShopifyPorductIdDto>> continuation) {
        return this.remoteDataSource.getProductTypeShopifyId(productType, continuation);
    }

    public final Object fetchShopProducts(Continuation<? super ApiResult<ListOfDtos<ShopProductDto>>> continuation) {
        return this.remoteDataSource.getProducts(continuation);
    }

    /**
     * Forwards the token to updateMobileToken; the Response carries Unit, so callers learn only
     * the status, not data.
     */
    public final Object fetchItem(String token, Continuation<? super Response<Unit>> continuation) {
        return this.remoteDataSource.updateMobileToken(token, continuation);
    }
}
