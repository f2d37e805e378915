/*
 * Renders a newsletter subscription screen in Compose, with a rewards banner on top.
 * NewsLetterSubscriptionPage observes four LiveData values from the view model: loading, subscribe
 * status, user profile and newsletter config. It shows a toolbar above a scrolling column. While
 * loading, that column holds only a spinner. Otherwise it shows the banner when a user is present,
 * then a title, then the subscription switch when the config allows it. NewsLetterSubscriptionEarn
 * builds the banner text as an annotated string, and a click on its tagged "Learn more" span calls
 * back to the page's caller.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.profile.model.MagentoUser
import androidx.compose.material3.Text
import components.SubscriptionSwitch
import app.checkout.compose.AppFonts

/**
 * setupBackToolbarDefaults runs on every update pass of the embedded toolbar.
 * clickableHtmlTextViewListener opens links tapped in the switch's bottom text.
 * onOpenLearnMoreRewards is handed to the banner.
 */
@Composable
fun NewsLetterSubscriptionPage(
    modifier: Modifier = Modifier,
    viewModel: NewsLetterSubscriptionViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    onOpenLearnMoreRewards: () -> Unit
) {
  // Loading starts as false until the LiveData emits, so content is composed at once. The other
  // three values start as null.
  val loading by viewModel.profileLoading.observeAsState(false)
  val subscibeStatus by viewModel.subscribeStatus.observeAsState()
  val user by viewModel.userProfileLiveData.observeAsState()
  val account by viewModel.newsLetterConfig.observeAsState()
  // haveAlbumMode holds the result of isSystemInDarkTheme; when it is true the title is white,
  // otherwise it is black.
  val haveAlbumMode = isSystemInDarkTheme()
  val subTitleTextColor = if (haveAlbumMode) Color.White else Color.Black

  // The outer column fills the screen so the toolbar stays fixed while only the inner column
  // scrolls.
  Column(
      modifier = modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    // Toolbar
    AndroidView(factory = { context ->
      SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
    }, update = { toolbar ->
      setupBackToolbarDefaults(toolbar)
    })

    // weight(1f) gives this column the height left below the toolbar, which bounds the vertical
    // scroll.
    Column(
      modifier = Modifier
        .verticalScroll(rememberScrollState())
        .weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Loading state
      if(loading) {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
        // Leaves the inner column lambda early, so while loading the banner, title and switch are
        // not composed at all.
        return@Column
      }

      // Earn & Balance
      if(user != null) {
        // user!! relies on the null check just above within the same composition. RewardsEarn is
        // built from the config's amount and points, falling back to "2.00" and "25" when the
        // config or either field is null.
        NewsLetterSubscriptionEarn(
          modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .padding(
              start = 10.dp,
              top = 10.dp,
              end = 10.dp,
              bottom = 10.dp
            ),
          earn = RewardsEarn(
            account?.amount?: "2.00",
            account?.points?: "25"
          ),
          user = user!!,
          onOpenLearnMore = onOpenLearnMoreRewards
        )
      }

      // Title
      Text(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
          .padding(
            start = 5.dp,
            top = 5.dp,
            bottom = 5.dp
          ),
        text = "NEWSLETTER SUBSCRIPTION",
        fontSize = 26.sp,
        color = subTitleTextColor,
        textAlign = TextAlign.Center
      )

      // Subscribe Button
      if (account?.isEnabled == true && (subscibeStatus == SubscribeStatus.SUBSCRIBED
              || subscibeStatus == SubscribeStatus.UNSUBSCRIBED
              || subscibeStatus == SubscribeStatus.DEFAULT)
      ) {
        // Shown only when isEnabled is true and the status is SUBSCRIBED, UNSUBSCRIBED or DEFAULT;
        // a null or any other status hides it. A toggle calls onSetSubscribe and then
        // onChangeSubscribeToNewsLetter with the same value, in that order. The bottom text is
        // hidden when it is null or empty.
        SubscriptionSwitch(
          title = account?.text?: "Newsletter subscription",
          isNewLetterSubscribe = viewModel.isNewLetterSubscribe,
          onSetSubscribe = { newValue ->
            viewModel.onSetSubscribe(newValue)
            viewModel.onChangeSubscribeToNewsLetter(newValue)
          },
          modifier = Modifier.padding(
            horizontal = 5.dp
          ),
          bottomText = account?.bottomText?: "",
          bottomTextIsVisible = !(account?.bottomText.isNullOrEmpty()),
          onTextLinkClicked = {link ->
            clickableHtmlTextViewListener.openUrlInExternalBrowser(link)
          }
        )
      }
    }
  }
}

/**
 * Emits nothing when either earn or user is null.
 */
@Composable
fun NewsLetterSubscriptionEarn(
  modifier: Modifier = Modifier,
  earn: RewardsEarn?,
  user: MagentoUser?,
  onOpenLearnMore: () -> Unit
) {

  // Configure Spans
  val backgroundColor = Color(0xFFE7EFE5)
  // The text and the icon background share one green.
  val textColor = Color(0xFF386415)
  val iconBackgroundColor = Color(0xFF386415)
  val boldTextStyle = SpanStyle(
    color = textColor,
    fontWeight = FontWeight.Bold
  )
  val normalTextStyle = SpanStyle(
    color = textColor
  )
  val linkTextStyle = SpanStyle(
    color = textColor,
    fontWeight = FontWeight.Medium,
    textDecoration = TextDecoration.Underline
  )

  // The styles above are built before this check. Past it, earn and user are smart-cast to
  // non-null for the text builder.
  if(earn == null || user == null) return

  Row(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(12.dp))
      .background(backgroundColor)
      .padding(
        horizontal = 10.dp,
        vertical = 10.dp
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    //Icon
    Box(
      modifier = Modifier
        .padding(top = 2.dp)
        .size(40.dp)
        .clip(
          RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 20.dp,
            bottomEnd = 20.dp,
            bottomStart = 8.dp
          )
        )
        .background(iconBackgroundColor)
        .align(Alignment.Top),
      contentAlignment = Alignment.Center
    ){
      // A 24dp white star sits centred in a 40dp box with uneven corners, pinned to the row's top
      // with a 2dp offset.
      Icon(
        imageVector = Icons.Filled.Star,
        contentDescription = "Rewards Icon",
        modifier = Modifier.size(24.dp),
        tint = Color.White
      )
    }
    Spacer(
      modifier = Modifier.width(12.dp)
    )

    // Text description
    val annotatedText = buildAnnotatedString {
      withStyle(style = normalTextStyle){
        append("Subscribe to our newsletter now and earn ")
      }
      withStyle(style = boldTextStyle){
        // Null points append nothing, leaving the bold span empty.
        append((earn.points?.toString() ?: ""))
      }
      withStyle(style = normalTextStyle){
        append(" Reward points ")
      }
      withStyle(style = boldTextStyle){
        // An amountText of "2.00" yields "($2.00)", while a null one yields "($)".
        append("($" + (earn.amountText?: "") + ")")
      }
      withStyle(style = normalTextStyle){
        append(". Your balance is ")
      }
      withStyle(style = boldTextStyle){
        // The balance text is appended exactly as the user model supplies it.
        append((user.rewardPointBalanceText))
      }
      withStyle(style = normalTextStyle){
        append(" Reward points. ")
      }
      // Tagged so that a click on this span can be recognised
      pushStringAnnotation(tag = "LEARN_MORE", annotation = "LEARN_MORE")
      withStyle(style = linkTextStyle){
        append("Learn more")
      }
      // Closes the annotation pushed above, so only "Learn more" carries the LEARN_MORE tag.
      pop()
    }

    // weight(1f) lets the text take the width left after the icon and spacer. On click, the
    // annotations at the tapped character offset are queried with start equal to end. Only a tap
    // inside "Learn more" finds a match, and taps elsewhere do nothing.
    ClickableText(
      modifier = Modifier.weight(1f),
      text = annotatedText,
      style = TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
        fontFamily = AppFonts.secondary,
      ),
      onClick = { offset ->
        val annotation = annotatedText
          .getStringAnnotations(tag = "LEARN_MORE", start = offset, end = offset)
          .firstOrNull()
        if (annotation != null) onOpenLearnMore()
      }
    )
  }
}
