/*
 * Compose pieces for news teasers: labels, titles, and images with a video play badge and a read
 * mask. Both label composables take their casing from a style sheet and their colours from
 * getLabelBackgroundColor and getLabelTextColor, which map each LabelType to a colour resource or
 * a MaterialTheme colour. TeaserImage builds a full URL from the teaser's image path and hands it
 * to RemoteImage. It then stacks a play icon for videos and an optional dimming mask over the
 * image in one Box.
 */
package section.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.RemoteImage
import nl.elletec.rng.LocaleConfig
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.CropType
import nl.elletec.rng.data.entity.LabelType
import nl.elletec.rng.data.entity.Theme
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import nl.elletec.rng.utils.Utils
import nl.elletec.rtlnieuws.R
import theme.darkGray
import theme.overlayBlack
import theme.red

@Composable
internal fun TeaserLabel(
    modifier: Modifier = Modifier,
    text: String,
    dimmed: Boolean = false,
    labelType: LabelType,
    theme: Theme?,
) {
    // The theme picks the style sheet, and the sheet decides casing and padding for each label
    // type.
    val styleSheet = StyleSheetManager.getStyleSheetForTheme(theme)

    val isUppercaseText = styleSheet.isLabelTextAllCaps(labelType)
    val addLabelPadding = styleSheet.addLabelPadding(labelType)

    // The padding comes after the background in the chain, so the coloured background also fills
    // the 4dp and 2dp padding around the text.
    val labelPaddingModifier = if (addLabelPadding) {
        Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
    } else {
        Modifier
    }

    Text(
        text = if (isUppercaseText) text.uppercase(LocaleConfig.DUTCH_LOCALE) else text,
        modifier = modifier
            .background(getLabelBackgroundColor(labelType), RectangleShape)
            .then(labelPaddingModifier)
            .alpha(if (dimmed) 0.5f else 1f),
        color = getLabelTextColor(labelType),
        style = MaterialTheme.typography.h5,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
internal fun OpeningTeaserLabel(
    modifier: Modifier = Modifier,
    text: String,
    labelType: LabelType,
) {
    // Casing here comes from NieuwsStyleSheet directly, whatever theme is active.
    val isUppercaseText = NieuwsStyleSheet().isLabelTextAllCaps(labelType)

    // Only the right-hand corners are rounded
    Box(
        modifier = modifier
            .background(MaterialTheme.colors.primary, RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp))
            .background(getLabelBackgroundColor(labelType), RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp))
            .padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
    ) {
        // The text is drawn white for every label type, unlike TeaserLabel, which asks
        // getLabelTextColor.
        Text(
            text = if (isUppercaseText) text.uppercase(LocaleConfig.DUTCH_LOCALE) else text,
            color = Color.White,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h5,
        )
    }
}

@Composable
internal fun TeaserTitle(
    text: String,
    highlighted: Boolean = false,
    maxLines: Int = 3,
) {
    // The title is drawn red when highlighted, otherwise in onBackground. Text longer than
    // maxLines (three by default) is cut with an ellipsis.
    Text(
        text = text,
        color = if (highlighted) red else MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

@Composable
internal fun TeaserImage(
    modifier: Modifier = Modifier,
    teaser: BaseSectionItem,
    fallbackUrl: String? = null,
    showReadMask: Boolean = false,
) {
    // The landscape crop is preferred. The thumbnail is used only when the crop is null, so an
    // empty crop string is kept as it is.
    val path = teaser.getImageUrl(CropType.LANDSCAPE) ?: teaser.getThumbUrl()
    val url = if (!path.isNullOrEmpty()) {
        // For a relative path, the leading slash is dropped before appending to the base URL:
        // "/img/a.jpg" becomes the base URL followed by "img/a.jpg".
        if (path.startsWith("/")) {
            AppConfig.getBaseUrl() + path.substring(1)
        } else {
            path
        }
    } else {
        // A null or empty path is passed on unchanged, leaving RemoteImage to use fallbackUrl.
        path
    }

    // Box children draw in order: the image, then the play icon, then the mask on top.
    Box {
        ArticleTeaserImage(
            modifier = modifier,
            url = url,
            fallbackUrl = fallbackUrl,
        )

        if (teaser.type == BaseSectionItem.Type.VIDEO) {
            // A null result becomes "", which makes TeaserPlayIcon skip the duration box and show
            // only the play icon.
            val duration = Utils.removeTrailingZerosFromDuration(teaser.duration) ?: ""
            TeaserPlayIcon(
                duration = duration,
                modifier = Modifier.align(Alignment.BottomStart),
            )
        }

        if (showReadMask) {
            // The mask gets the image's own modifier, so it takes the same size and placement as
            // the image it covers.
            ImageReadMask(
                modifier = modifier,
            )
        }
    }
}

@Composable
internal fun TeaserPlayIcon(
    duration: String,
    modifier: Modifier = Modifier,
) {
    // The row has a fixed 25dp height, and both children fill it, so the duration box and the icon
    // line up edge to edge.
    Row(
        modifier = modifier
            .height(25.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (duration.isNotBlank()) {
            // Only the top-left corner of the duration box is rounded, and only the bottom-right
            // corner of the icon, so together they form one badge.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(darkGray, shape = RoundedCornerShape(topStart = 3.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = duration,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = Color.White,
                    style = MaterialTheme.typography.h5
                        .copy(
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    textAlign = TextAlign.Center,
                )
            }
        }

        Image(
            painter = painterResource(id = R.drawable.icon_play),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .background(MaterialTheme.colors.primary, shape = RoundedCornerShape(bottomEnd = 3.dp)),
        )
    }
}

@Composable
private fun ArticleTeaserImage(
    modifier: Modifier = Modifier,
    url: String?,
    fallbackUrl: String? = null,
) {
    RemoteImage(
        modifier = modifier,
        url = url,
        fallbackUrl = fallbackUrl,
    )
}

@Composable
internal fun ImageReadMask(modifier: Modifier = Modifier) {
    // The alpha comes before the background, so the overlay colour itself is drawn at a quarter of
    // its opacity, giving a light darkening over the image.
    Box(
        modifier = modifier
            .alpha(0.25f)
            .background(
                color = overlayBlack,
                shape = MaterialTheme.shapes.medium,
            ),
    )
}

@Composable
internal fun getLabelBackgroundColor(type: LabelType?): Color {
    // Types with no branch here (null, NONE, STRAKS_LIVE) fall to else and get a transparent
    // background.
    return when (type) {
        LabelType.LIVE,
        LabelType.BREAKING,
        LabelType.LIVE_BLOG,
        -> colorResource(id = R.color.theming_nieuws_label_bg_live_or_breaking_red)

        LabelType.EXCLUSIVE,
        LabelType.RESEARCH,
        -> colorResource(id = R.color.theming_nieuws_label_bg_exclusive)

        LabelType.SEEN_ON_TV,
        LabelType.COLUMNIST,
        -> MaterialTheme.colors.primary

        LabelType.BRANDED_LABEL -> colorResource(id = R.color.theming_nieuws_label_bg_branded)

        LabelType.BUNDLE_LABEL,
        LabelType.SECTION_NAME,
        LabelType.SOURCE,
        LabelType.CHAPEAU,
        -> colorResource(id = R.color.theming_nieuws_label_bg_bundle_source_chapeau)

        else -> colorResource(id = R.color.transparent)
    }
}

@Composable
internal fun getLabelTextColor(type: LabelType?): Color {
    // Every case is listed with no else branch, so a new LabelType value must be mapped here
    // before this compiles.
    return when (type) {
        LabelType.BRANDED_LABEL -> colorResource(id = R.color.theming_nieuws_label_text_branded)

        LabelType.LIVE,
        LabelType.BREAKING,
        LabelType.LIVE_BLOG,
        LabelType.EXCLUSIVE,
        LabelType.RESEARCH,
        LabelType.SEEN_ON_TV,
        LabelType.COLUMNIST,
        -> Color.White

        // For normal labels, straks live and chapeau
        null,
        LabelType.NONE,
        LabelType.STRAKS_LIVE,
        LabelType.BUNDLE_LABEL,
        LabelType.SECTION_NAME,
        LabelType.SOURCE,
        LabelType.CHAPEAU,
        -> MaterialTheme.colors.primary
    }
}
