/*
 * Renders a store detail screen from LiveData exposed by StoreLocatorDetailViewModel (loading
 * flag, selected store, store events and my-store flag), each observed as Compose state so the
 * page recomposes when any of them emits. Only once a store is present does it draw a header image
 * with a close button, a card with name, address, hours and four action tiles, and an optional
 * card of events and drawings. User actions leave through the callback parameters. The one
 * exception is un-picking the current my-store, which calls the view model directly.
 * StoreLocatorButton and StoreRaffleItem are the repeated pieces the page draws.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.seldetra.core.android.R
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.StateConverterUtil
import app.checkout.compose.BodyText
import app.checkout.compose.CaptionText
import app.checkout.compose.TextBlock

/**
 * Icon-over-label tile that is clickable across its clipped rounded area. The background is white
 * in dark theme and light grey in light theme, while the icon and text stay black in both, so they
 * always sit on a light surface.
 */
@Composable
fun StoreLocatorButton(modifier: Modifier, painter: Painter, text: String, onClick: () -> Unit) {
	Column(
		modifier = modifier
			.clip(RoundedCornerShape(10.dp))
			.background(
				if (isSystemInDarkTheme()) Color(0xFFFFFFFF)
				else Color(0xFFF3F3F3)
			)
			.clickable { onClick() }
	) {
		Icon(
			painter = painter,
			"",
			modifier = Modifier
				.padding(top = 5.dp)
				.align(Alignment.CenterHorizontally)
				.size(30.dp),
			tint = Color.Black
		)

		TextBlock(
			modifier = Modifier
				.align(Alignment.CenterHorizontally)
				.padding(vertical = 5.dp),
			text = text,
			fontSize = 12.sp,
			color = Color.Black
		)
	}

}

/**
 * The page owns only the hours toggle; every action except deselecting the my-store is handed to
 * the caller along with the current store data.
 */
@Composable
fun StoreLocatorDetailPage(
	modifier: Modifier,
	viewModel: StoreLocatorDetailViewModel,
	onClose: () -> Unit,
	onMapRoute: (StoreLocatorItems) -> Unit,
	onSetFavorite: (StoreLocatorItems) -> Unit,
	onMakeCall: (StoreLocatorItems) -> Unit,
	onDoShare: (StoreLocatorItems) -> Unit,
	onOpenDeepLink: (String) -> Unit,
	onOpenRaffle: () -> Unit
) {
	// observeAsState without an initial value yields null until the LiveData emits, which is why
	// flags are compared with == true and the store is read through ?.let.
	val isLoading by viewModel.isLoading.observeAsState()
	val data by viewModel.selectedStore.observeAsState()
	val storeContent by viewModel.storeEvents.observeAsState()

	val isDark = isSystemInDarkTheme()
	val pageColor = if (isDark) Color(0xFF222222) else Color(0xFFE5E5E5)
	val cardColor = if (isDark) Color(0xFF333333) else Color(0xFFFFFFFF)

	// true shows the full list of opening hours instead of today's hours
	var todayHours by remember { mutableStateOf(false) }

	// A null value is treated as "not my store", so the tile shows the outlined star and "Pick
	// Store" until the view model reports otherwise.
	val isMyStore by viewModel.isMyStore.observeAsState()

	val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

	// The scroll sits on the outer column, so the header image, both cards and an arbitrarily long
	// event list scroll as one.
	Column(
		modifier = modifier
			.background(pageColor)
			.verticalScroll(rememberScrollState())
	) {
		// The spinner does not replace the content; if a store is already loaded, both are drawn
		// at once.
		if (isLoading == true) {
			CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
		}

		// While selectedStore is null, nothing below the spinner renders, including the close
		// button.
		data?.let { storeData ->
			Box(modifier = Modifier.wrapContentSize()) {
				// The same drawable serves as placeholder and error image, so a missing or failing
				// image URL still shows the stock picture. The width fills the screen and the
				// height follows the image's aspect ratio.
				AsyncImage(
					model = ImageRequest.Builder(LocalContext.current)
						.data(storeData.baseImageMedium)
						.placeholder(R.drawable.test_image_store)
						.error(R.drawable.test_image_store)
						.crossfade(true)
						.scale(Scale.FILL)
						.build(),
					contentDescription = null,
					modifier = Modifier
						.fillMaxWidth()
						.background(Color.White),
					placeholder = painterResource(R.drawable.test_image_store),
					contentScale = ContentScale.FillWidth
				)

				// Box stacks its children, so this button is drawn over the top-end corner of the
				// image.
				IconButton(
					onClick = onClose,
					modifier = Modifier
						.align(Alignment.TopEnd)
						.padding(top = 10.dp, end = 10.dp)
				) {
					Icon(
						imageVector = Icons.Filled.Close,
						contentDescription = ""
					)
				}
			}

			Column(
				modifier = modifier
					.padding(8.dp)
					.clip(RoundedCornerShape(5.dp))
					.background(cardColor)
					.padding(8.dp)
			) {
				TextBlock(
					text = storeData.storeName ?: "",
					fontSize = 22.sp,
					color = textColor
				)

				// Parts are joined with ", " through string templates, so a null address, city,
				// zipcode or phone appears as the text "null". The state value goes through
				// StateConverterUtil first.
				CaptionText(
					text = "${storeData.address}, ${storeData.city}, ${
						StateConverterUtil().getState(
							storeData.state
						)
					}, ${storeData.zipcode}, ${storeData.phone}",
					fontSize = 16.sp,
					color = textColor
				)

				Spacer(modifier = Modifier.height(10.dp))

				Row(modifier = Modifier.fillMaxWidth()) {
					// A null openingHour gives an empty string in either mode. For example, with
					// todayHours false this shows todayHoursText.
					BodyText(
						modifier = Modifier.padding(top = 15.dp),
						text = if (todayHours) storeData.openingHour?.availableHoursText
							?: "" else storeData.openingHour?.todayHoursText ?: "",
						fontSize = 16.sp,
						color = textColor
					)

					// Both a false and a null isOpen produce " CLOSED".
					BodyText(
						modifier = Modifier.padding(top = 15.dp),
						text = if (storeData.openingHour?.isOpen == true) " - OPEN" else " CLOSED",
						fontSize = 16.sp,
						color = textColor
					)

					// The toggle uses plain remember, so it survives recomposition but resets to
					// today's hours when the page leaves composition or is recreated on a
					// configuration change.
					IconButton(
						onClick = { todayHours = !todayHours },
						modifier = Modifier
							.align(Alignment.Top)
							.padding(start = 5.dp)
					) {
						Icon(
							imageVector = if (todayHours) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
							""
						)
					}
				}

				Row(
					modifier = Modifier
						.padding(top = 5.dp)
						.fillMaxWidth()
				) {
					// All four tiles take weight 1f, so they split the row width equally after the
					// three 10dp spacers.
					StoreLocatorButton(
						modifier = Modifier.weight(1f),
						painter = rememberVectorPainter(Icons.Filled.Route),
						text = "Map Route",
						onClick = { onMapRoute(storeData) }
					)

					Spacer(modifier = Modifier.width(10.dp))

					// The icon, label and click action all follow the same isMyStore flag. Tapping
					// while the store is already picked clears it through the view model;
					// otherwise the store goes up through onSetFavorite.
					StoreLocatorButton(
						modifier = Modifier.weight(1f),
						painter = painterResource(if (isMyStore == true) R.drawable.ic_star_filled else R.drawable.ic_star_outlined),
						text = if (isMyStore == true ) "My Store" else "Pick Store",
						onClick = {
							if (isMyStore == true) {
								viewModel.deselectMyStore()
							} else {
								onSetFavorite(storeData)
							}
						}
					)

					Spacer(modifier = Modifier.width(10.dp))

					StoreLocatorButton(
						modifier = Modifier.weight(1f),
						painter = rememberVectorPainter(Icons.Filled.Call),
						text = "Call",
						onClick = { onMakeCall(storeData) }
					)

					Spacer(modifier = Modifier.width(10.dp))

					StoreLocatorButton(
						modifier = Modifier.weight(1f),
						painter = rememberVectorPainter(Icons.Filled.Share),
						text = "Share",
						onClick = { onDoShare(storeData) }
					)
				}
			}

			// The card appears only when storeContent is non-null and at least one list has items.
			// With no raffles and one event, the card shows only the events heading and that
			// event.
			storeContent?.let { content ->
				val raffles = content.raffles
				val events = content.events

				if ((!raffles.isNullOrEmpty() || !events.isNullOrEmpty())) {
					Column(
						modifier = modifier
							.fillMaxWidth()
							.padding(8.dp)
							.clip(RoundedCornerShape(5.dp))
							.background(cardColor)
							.padding(8.dp)
					) {
						if (!events.isNullOrEmpty()) {
							TextBlock(
								modifier = modifier.padding(start = 5.dp, top = 5.dp),
								text = "In-store Events:",
								fontSize = 16.sp,
								color = textColor
							)
							// Each event contributes its text, its image, both or nothing,
							// depending on which fields are blank.
							events.forEach { event ->
								if (!event.textBody.isNullOrBlank()) {
									Spacer(modifier = Modifier.height(5.dp))
									// Clicks are enabled only for a non-blank deepLink, so the
									// lambda never runs with a null link and the ?: "" fallback is
									// not reached.
									CaptionText(
										modifier = modifier
											.padding(horizontal = 5.dp)
											.clickable(
												enabled = !event.deepLink.isNullOrBlank()
											) {
												onOpenDeepLink(event.deepLink ?: "")
											},
										text = event.textBody,
										fontSize = 16.sp,
										color = textColor
									)
								}

								if (!event.imageUrl.isNullOrBlank()) {
									Spacer(modifier = Modifier.height(5.dp))
									// The height is capped at 400dp, and ContentScale.Inside
									// shrinks larger images without enlarging small ones. A white
									// placeholder fills the space while loading.
									AsyncImage(
										model = ImageRequest.Builder(LocalContext.current)
											.data(event.imageUrl)
											.crossfade(false)
											.scale(Scale.FILL)
											.build(),
										contentDescription = null,
										modifier = Modifier
											.heightIn(max = 400.dp)
											.fillMaxWidth()
											.background(Color.White)
											.clickable(
												enabled = !event.deepLink.isNullOrBlank()
											) {
												onOpenDeepLink(event.deepLink ?: "")
											},
										placeholder = ColorPainter(Color.White),
										contentScale = ContentScale.Inside
									)
								}
							}
						}

						if (!raffles.isNullOrEmpty()) {
							TextBlock(
								modifier = modifier.padding(start = 5.dp, top = 5.dp),
								text = "Available In-store Drawings:",
								fontSize = 16.sp,
								color = textColor
							)

							// Every drawing row calls onOpenRaffle with no argument, so all rows
							// lead to the same destination. A null releaseDateFormatted renders as
							// "Release Date: null".
							raffles.forEach { raffle ->
								StoreRaffleItem(
									modifier = Modifier.clickable {
										onOpenRaffle()
									},
									productName = raffle.productName ?: "",
									releaseDate = "Release Date: ${raffle.releaseDateFormatted}",
									imageUrl = raffle.imageLarge
								)
							}
						}
					}
				}
			}
		}
	}
}

/**
 * Draws a single StoreLocatorButton at 100dp width with fixed sample values and a no-op click.
 */
@Composable
fun StoreLocatorDetailPagePreview() {
	StoreLocatorButton(
		modifier = Modifier.width(100.dp),
		painter = rememberVectorPainter(Icons.Outlined.StarRate),
		text = "Map Route",
		onClick = {}
	)
}

/**
 * Every parameter is optional, and null text fields render as empty strings. The caller's modifier
 * goes on the row, so a clickable modifier makes the whole row tappable.
 */
@Composable
fun StoreRaffleItem(
	modifier: Modifier = Modifier,
	productName: String? = null,
	releaseDate: String? = null,
	imageUrl: String? = null
) {
	val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

	Row(
		modifier = modifier
			.fillMaxWidth()
			.wrapContentHeight()
	) {
		// This is a fixed 90dp square inside 8dp padding, with a white placeholder shown until the
		// image loads.
		AsyncImage(
			model = ImageRequest.Builder(LocalContext.current)
				.data(imageUrl)
				.crossfade(false)
				.scale(Scale.FILL)
				.build(),
			contentDescription = null,
			modifier = Modifier
				.padding(8.dp)
				.size(90.dp)
				.background(Color.White),
			placeholder = ColorPainter(Color.White),
			contentScale = ContentScale.Inside
		)

		// As the row's only weighted child, this column takes all the width left after the image.
		Column(
			modifier = Modifier
				.weight(5f)
				.padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
		) {
			CaptionText(
				modifier = modifier.padding(horizontal = 5.dp),
				text = productName ?: "",
				fontSize = 16.sp,
				color = textColor
			)

			// The fixed 20dp gap separates the product name from the release date line.
			Spacer(modifier = Modifier.height(20.dp))

			CaptionText(
				modifier = modifier.padding(horizontal = 5.dp),
				text = releaseDate ?: "",
				fontSize = 16.sp,
				color = textColor
			)
		}
	}
}
