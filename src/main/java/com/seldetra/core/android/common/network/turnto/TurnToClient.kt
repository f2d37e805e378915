/*
 * Forwards TurnTo review, comment, order-feedback and voting calls to the Retrofit service. Each
 * suspend method passes its arguments through unchanged and returns the service's Response as is,
 * so the caller must check the status code and body.
 */
package com.seldetra.core.android.common.network.turnto

import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest

/**
 * The service is passed in rather than built here, so any Retrofit instance or test double can
 * back the client.
 */
class TurnToClient constructor(private val turnToService: TurnToService) {
    suspend fun getReviews(authorization: String, sku: String) =
        turnToService.getReviews(authorization, sku)

    suspend fun getComments(authorization: String, sku: String) =
        turnToService.getComments(authorization, sku)

    suspend fun postReview(authorization: String, request:  TurnToReviewRequest) =
        turnToService.postReview(authorization, request)

    suspend fun postOrderReview(authorization: String, request: OrderReviewRequest) =
        turnToService.postOrderReview(authorization, request)

    suspend fun postOrderComment(authorization: String, request: OrderCommentRequest) =
        turnToService.postOrderComment(authorization, request)

    /**
     * The plural name maps to the singular service call, which POSTs to that review's voteup path.
     */
    suspend fun upVoteReviews(authorization: String, reviewId: Int) =
        turnToService.upVoteReview(authorization, reviewId)

    suspend fun downVoteReview(authorization: String, reviewId: Int) =
        turnToService.downVoteReview(authorization, reviewId)

}
