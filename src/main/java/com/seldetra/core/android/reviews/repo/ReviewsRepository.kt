/*
 * Wraps the TurnTo review calls of TurnToClient in cold flows that emit Loading and then either
 * Success with the response body or Error. Each call reads the user token from UserStore when the
 * method is called. The request itself is sent only when the flow is collected, and flowOn runs it
 * on Dispatchers.IO. postReview, createOrderReview and postComment first turn app models
 * (PostReview, OrderData) into TurnTo request objects and encode SKUs with toEncodedTurnToSKU. The
 * fetch and vote calls pass the SKU or review id straight through.
 */
package com.seldetra.core.android.reviews.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.extenstion.toEncodedTurnToSKU
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest
import com.seldetra.core.android.common.network.model.turnto.OrderCommentRequest.OrderCommentItem
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest
import com.seldetra.core.android.common.network.model.turnto.OrderReviewRequest.OrderReviewItem
import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.Review
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.User
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest.CatalogItem
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest.Dimensions
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest.Media
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest.Photo
import com.seldetra.core.android.common.network.model.turnto.TurnToReviewRequest.Video
import com.seldetra.core.android.common.network.turnto.TurnToClient
import com.seldetra.core.android.reviews.model.BestUses
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.utils.UserStore
import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Of the constructor dependencies, the shown methods use turnToClient for every request and moshi
 * only to parse postReview error bodies.
 */
class ReviewsRepository(
    private val turnToClient: TurnToClient,
    private val appConfig: MainAppConfig,
    private val moshi: Moshi,
    private val errorHandler: ErrorHandler
) : Repository {


	/**
	 * Emits Loading, then Success with the reviews for the encoded SKU, or Error. The token is
	 * read here, so a flow collected later still sends the token that was stored when the flow was
	 * built.
	 */
	fun fetchReviewsList(sku: String): Flow<BaseResult<ReviewsResponse>> {
		val token = UserStore.getUserToken()

		return flow<BaseResult<ReviewsResponse>> {
			try {
				emit(BaseResult.Loading(null))

				// token!! runs inside the try, so a missing token ends as an Error whose message
				// falls back to "Network Error" if the exception carries none.
				val response = turnToClient.getReviews(token!!, sku.toEncodedTurnToSKU())
				val body = response.body()

				// A response without a body ends with an Error, so collectors always get a closing
				// Success or Error.
				if (body != null) {
					emit(BaseResult.Success(body))
				} else {
					emit(BaseResult.Error(null, "Network Error"))
				}
			} catch (e: Exception) {
				// Every exception from the client call or response handling becomes an Error that
				// keeps the exception for the collector.
				emit(BaseResult.Error(e, e.message ?: "Network Error"))
			}
		}.flowOn(Dispatchers.IO)
	}


	/**
	 * Follows the same Loading then Success or Error sequence as fetchReviewsList, and Success
	 * carries the Review returned for reviewId.
	 */
	fun upVoteReview(reviewId: Int): Flow<BaseResult<Review>> {
		val token = UserStore.getUserToken()

		return flow<BaseResult<Review>> {
			try {
				emit(BaseResult.Loading(null))

				val response = turnToClient.upVoteReviews(token!!, reviewId)
				val body = response.body()

				if (body != null) {
					emit(BaseResult.Success(body))
				} else {
					emit(BaseResult.Error(null, "Network Error"))
				}
			} catch (e: Exception) {
				emit(BaseResult.Error(e, e.message ?: "Network Error"))
			}
		}.flowOn(Dispatchers.IO)
	}


	/**
	 * Mirrors upVoteReview but calls turnToClient.downVoteReview; missing body and exceptions are
	 * handled the same way.
	 */
	fun downVoteReview(reviewId: Int): Flow<BaseResult<Review>> {
		val token = UserStore.getUserToken()

		return flow<BaseResult<Review>> {
			try {
				emit(BaseResult.Loading(null))

				val response = turnToClient.downVoteReview(token!!, reviewId)
				val body = response.body()

				if (body != null) {
					emit(BaseResult.Success(body))
				} else {
					emit(BaseResult.Error(null, "Network Error"))
				}
			} catch (e: Exception) {
				emit(BaseResult.Error(e, e.message ?: "Network Error"))
			}
		}.flowOn(Dispatchers.IO)
	}


	/**
	 * Builds the whole TurnToReviewRequest on the calling thread before the flow exists. The
	 * bitmap decoding and compression below therefore run on the caller's thread, and flowOn moves
	 * only the network call to IO.
	 */
	fun postReview(postReview: PostReview): Flow<BaseResult<Review>> {
		val token = UserStore.getUserToken()

		val dimensions = mutableListOf<Dimensions>()

		// The fit size adds exactly one dimension id: SMALL gives 1, TRUE_TO_SIZE gives 2 and
		// LARGE gives 3. A null fitSize adds none.
		postReview.fitSize?.let {
			when (it) {
				FitSize.SMALL -> {
					dimensions.add(Dimensions(1))
				}
				FitSize.TRUE_TO_SIZE -> {
					dimensions.add(Dimensions(2))
				}
				FitSize.LARGE -> {
					dimensions.add(Dimensions(3))
				}
			}
		}

		// Each selected best use adds its own id (4 to 7) in this fixed order, whatever its
		// position in the list. A duplicated entry still adds its id once, because the checks use
		// contains. For example, [WORK, LIFESTYLE] with fit LARGE gives dimensions 3, 4, 6.
		postReview.bestUsed?.let {
			if (it.isNotEmpty()) {
				with(postReview) {
					if (bestUsed.contains(BestUses.LIFESTYLE)) {
						dimensions.add(Dimensions(4))
					}
					if (bestUsed.contains(BestUses.ATHLETIC)) {
						dimensions.add(Dimensions(5))
					}
					if (bestUsed.contains(BestUses.WORK)) {
						dimensions.add(Dimensions(6))
					}
					if (bestUsed.contains(BestUses.DRESS)) {
						dimensions.add(Dimensions(7))
					}
				}
			}
		}

		val photos = mutableListOf<Photo>()
		val videos = mutableListOf<Video>()

		postReview
			.media
			.filter { it.type == MediaReviewType.PHOTO }
			.forEach {
				// Photo entries without a path, or whose file cannot be decoded, are skipped.
				it.url?.let { mediaUrl ->
					val bm = BitmapFactory.decodeFile(mediaUrl) ?: return@let

					val bos = ByteArrayOutputStream()
					// Re-encodes the photo as JPEG at quality 40 before Base64, so the upload is a
					// recompressed copy rather than the original file bytes.
					bm.compress(Bitmap.CompressFormat.JPEG, 40, bos)
					val bitmapdata: ByteArray = bos.toByteArray()
					// Base64.DEFAULT wraps the output with line breaks.
					val imageStr = Base64.encodeToString(bitmapdata, Base64.DEFAULT)

					// b64data is a data URI: the image/jpeg Base64 prefix followed by the encoded
					// text. The caption is copied from the media entry.
					photos.add(Photo(
						caption = it.caption,
						b64data = "data:image/jpeg;base64,$imageStr"
					))
				}
			}

		postReview
			.media
			.filter { it.type == MediaReviewType.VIDEO }
			.forEach {
				// Videos are sent by url and are not read from disk. A null url becomes an empty
				// string, so every video entry is kept.
				videos.add(Video(
					url = it.url ?: "",
					caption = it.caption
				))
			}

		val media = Media(photos, videos)

		val user = TurnToReviewRequest.User(
			firstName = postReview.user.firstName,
			lastName = postReview.user.lastName,
			emailAddress = postReview.user.email
		)

		// The review targets exactly one catalog item, the encoded SKU from PostReview.
		val items = listOf(CatalogItem(postReview.sku.toEncodedTurnToSKU()))

		val turnToReviewRequest = TurnToReviewRequest(
			rating = postReview.rating,
			user = user,
			catalogItems = items,
			text = postReview.reviewText,
			title = postReview.reviewTitle,
			dimensions = dimensions,
			media = media
		)

		return flow<BaseResult<Review>> {
			try {
				emit(BaseResult.Loading(null))

				val response = turnToClient.postReview(token!!, turnToReviewRequest)
				// An error body is parsed with the Review adapter, and the message of its first
				// errors entry is emitted. A null parse result or an empty errors list gives
				// "Network Error", and a parse exception reaches the catch below.
				val errorBody = response.errorBody()
				if (errorBody != null) {
					val errorAdapter = moshi.adapter(Review::class.java)
					val body = errorAdapter.fromJson(errorBody.string())
					val errorMsg = body?.errors?.firstOrNull()?.message ?: "Network Error"
					emit(BaseResult.Error(null, errorMsg))
				}

				// Success is emitted only when the response has a body.
				val body = response.body()

				if (body != null) {
					emit(BaseResult.Success(body))
				}
			} catch (e: Exception) {
				emit(BaseResult.Error(e, e.message ?: "Network Error"))
			}
		}.flowOn(Dispatchers.IO)
	}


	/**
	 * Builds one OrderReviewItem per order line and sends them all in a single request with the
	 * order id and postal code. Each item uses the encoded skuParent as its SKU.
	 */
	fun createOrderReview(orderData: OrderData): Flow<BaseResult<OrderReviewResponse>> {
		val token = UserStore.getUserToken()

		// The first argument (the nickname) is passed as null.
		val user = User(
			null,
			firstName = orderData.firstName,
			lastName = orderData.lastName,
			emailAddress = orderData.email,
			city = orderData.city,
			state = orderData.state,
			country = orderData.country
		)

		val items = orderData.items.map {
			OrderReviewItem(
				lineItemId = it.itemID,
				title = it.name,
				url = it.url,
				sku = it.skuParent.toEncodedTurnToSKU(),
				brand = it.brand,
				price = it.price,
				itemImageUrl = it.itemImageUrl
			)
		}

		val orderReviewRequest = OrderReviewRequest(
			user = user,
			items = items,
			orderId = orderData.orderId,
			postalCode = orderData.postalCode
		)

		return flow<BaseResult<OrderReviewResponse>> {
			try {
				emit(BaseResult.Loading(null))

				val response = turnToClient.postOrderReview(token!!, orderReviewRequest)
				val body = response.body()

				if (body != null) {
					emit(BaseResult.Success(body))
				} else {
					emit(BaseResult.Error(null, "Network Error"))
				}
			} catch (e: Exception) {
				emit(BaseResult.Error(e, e.message ?: "Network Error"))
			}
		}.flowOn(Dispatchers.IO)
	}


	/**
	 * Comments on one product of an order. The user is built from OrderData the same way as in
	 * createOrderReview, and the only catalog item is the encoded skuParent.
	 */
	fun postComment(orderData: OrderData, skuParent: String, text: String): Flow<BaseResult<OrderReviewResponse>> {
		val token = UserStore.getUserToken()

		val user = User(
			null,
			firstName = orderData.firstName,
			lastName = orderData.lastName,
			emailAddress = orderData.email,
			city = orderData.city,
			state = orderData.state,
			country = orderData.country
		)

		val items = listOf(
			OrderCommentItem(
				sku = skuParent.toEncodedTurnToSKU()
			)
		)

		val orderCommentRequest = OrderCommentRequest(
			user = user,
			catalogItems = items,
			text = text,
			orderId = orderData.orderId
		)

		return flow<BaseResult<OrderReviewResponse>> {
			try {
				emit(BaseResult.Loading(null))

				val response = turnToClient.postOrderComment(token!!, orderCommentRequest)
				val body = response.body()

				if (body != null) {
					emit(BaseResult.Success(body))
				} else {
					emit(BaseResult.Error(null, "Network Error"))
				}
			} catch (e: Exception) {
				emit(BaseResult.Error(e, e.message ?: "Network Error"))
			}
		}.flowOn(Dispatchers.IO)
	}


	suspend fun postMedia() {

	}


	suspend fun getQuestions() {
		// todo
	}


	suspend fun getComments() {
		// todo
	}

}
