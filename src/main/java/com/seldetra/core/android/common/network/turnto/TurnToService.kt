/*
 * Declares the Retrofit endpoints for TurnTo reviews, comments, questions, media and order
 * feedback. Each relative path is resolved against the Retrofit base URL, and each call that takes
 * an authorization argument sends it as the Authorization header. Methods that return Response<T>
 * hand back the HTTP status and error body instead of throwing on non-2xx replies. The Retrofit
 * instance's converter parses the body into the declared type.
 */
package com.seldetra.core.android.common.network.turnto

import com.seldetra.core.android.common.network.model.turnto.CommentsResponse
import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TurnToService {
    /**
     * The sku goes in the query string: sku "ABC1" requests V1/turnto/reviews?sku=ABC1, with
     * Retrofit URL-encoding the value.
     */
    @GET("V1/turnto/reviews")
    suspend fun getReviews(
        @Header("Authorization") authorization: String,
        @Query("sku") sku: String
    ): Response<ReviewsResponse>

    @GET("V1/turnto/comments")
    suspend fun getComments(
        @Header("Authorization") authorization: String,
        @Query("sku") sku: String
    ): Response<CommentsResponse>

    @POST("V1/turnto/questions")
    suspend fun postQuestion(
        @Header("Authorization") authorization: String,
        @Query("sku") sku: String
    )

    @POST("V1/turnto/questions/{id}/answers")
    suspend fun postAnswer(@Header("Authorization") authorization: String)

    /**
     * Order comments reply with the same OrderReviewResponse type that order creation at
     * V1/turnto/orders/create uses.
     */
    @POST("V1/turnto/comments")
    suspend fun postOrderComment(
        @Header("Authorization") authorization: String,
        @Body request: OrderCommentRequest
    ): Response<OrderReviewResponse>

    /**
     * The reply is parsed as a single ReviewsResponse.Review, the nested item type, not as the
     * list response.
     */
    @POST("V1/turnto/reviews")
    suspend fun postReview(
        @Header("Authorization") authorization: String,
        @Body request:  TurnToReviewRequest
    ): Response<ReviewsResponse.Review>

    @POST("V1/turnto/media")
    suspend fun postMedia()

    @POST("V1/turnto/orders/create")
    suspend fun postOrderReview(
        @Header("Authorization") authorization: String,
        @Body request: OrderReviewRequest
    ): Response<OrderReviewResponse>

    /**
     * reviewId fills the {id} segment, so 42 posts to V1/turnto/reviews/42/voteup, and the reply
     * is parsed as a single review.
     */
    @POST("V1/turnto/reviews/{id}/voteup")
    suspend fun upVoteReview(
        @Header("Authorization") authorization: String,
        @Path("id") reviewId: Int
    ): Response<ReviewsResponse.Review>

    /**
     * Mirrors the vote-up call: reviewId 42 posts to V1/turnto/reviews/42/votedown.
     */
    @POST("V1/turnto/reviews/{id}/votedown")
    suspend fun downVoteReview(
        @Header("Authorization") authorization: String,
        @Path("id") reviewId: Int
    ): Response<ReviewsResponse.Review>
}
