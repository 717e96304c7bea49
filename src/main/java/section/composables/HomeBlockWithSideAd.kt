/*
 * Adds one home block's teasers and optional ad to a lazy grid, picking the layout from the column
 * count. With three columns and an ad, the teasers fill a two-column nested grid beside a
 * fixed-height ad cell. Otherwise the ad, if present, spans a full row above one grid item per
 * teaser. Every path ends with the full-width HomeBlockWithAdSingletons item.
 */
package section.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.section.model.BlockAd
import nl.elletec.rng.compose.utils.VerticalGrid
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rtlnieuws.R

public fun LazyGridScope.buildHomeBlockWithSideAd(
		homeBlockWithSideAdModel : BlockAd,
		columns : Int,
		onTeaserClicked : (BaseSectionItem) -> Unit,
		onAdFreeClicked : () -> Unit,
		onGiveConsentClicked : () -> Unit
                                                )
{
	// Both checks are needed: with three columns but no ad, the else branch places one teaser per
	// cell instead.
	if(columns == 3 && homeBlockWithSideAdModel.ad != null)
	{
		// teasers take two of the three columns, the ad takes the third
		item(span = { GridItemSpan(2) }) {
			val gap = 16f

			VerticalGrid(Modifier.padding(start = dimensionResource(id = R.dimen.page_margins),
										  end = dimensionResource(id = R.dimen.spacing_default)),
						 2,
						 gap.dp,
						 gap.dp) {
				// Null articles leave the nested grid empty, but its padded two-span item is still
				// added.
				homeBlockWithSideAdModel.block.articles?.forEachIndexed { _, teaser ->
					GridTeaser(Modifier.heightIn(min = 284.dp), teaser, onTeaserClicked)
				}
			}
		}
		// The default span of one fills the third column beside the two-span teaser item.
		item {
			Box(modifier = Modifier.fillMaxWidth().height(800.dp), contentAlignment = Alignment.Center) {
				DisplayAd(adMetadata = homeBlockWithSideAdModel.ad,
						  onAdFreeClicked = onAdFreeClicked,
						  onGiveConsentClicked = onGiveConsentClicked)
			}
		}
	}
	else
	{
		if(homeBlockWithSideAdModel.ad != null)
		{
			item(span = { GridItemSpan(maxLineSpan) }) {
				Column(modifier = Modifier.fillMaxWidth()) {
					val model = homeBlockWithSideAdModel
					// Rebuilds the ad data with the SIZES_300_SQUARE_PELLATIX size, copying the
					// other four fields from the model.
					DisplayAd(adMetadata = AdData(model.ad.advertisable, model.ad.location, model.ad.advertisingId,
											  model.ad.position, AdData.SIZES_300_SQUARE_PELLATIX),
							  onAdFreeClicked = onAdFreeClicked,
							  onGiveConsentClicked = onGiveConsentClicked)
					BlockDivider()
				}
			}
		}

		homeBlockWithSideAdModel.block.articles?.forEachIndexed { i, teaser ->
			item {
				if(columns == 1)
				{
					ListTeaser(Modifier.fillMaxWidth()
									   .padding(horizontal = dimensionResource(id = R.dimen.spacing_default)),
							   teaser, onTeaserClicked, )
				}
				else
				{
					// the outer columns get the page margin on their outer edge
					val modifier : Modifier
					// With columns = 2, even i gets the start margin and odd i the end margin,
					// since (i + 1) % 2 == 0. With columns = 4, i = 1 and 2 take the middle case.
					if(i % columns == 0)
					{
						modifier = Modifier.padding(start = dimensionResource(id = R.dimen.page_margins))
					}
					else if((i + 1) % columns == 0)
					{
						modifier = Modifier.padding(end = dimensionResource(id = R.dimen.page_margins))
					}
					else
					{
						modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_default))
					}

					GridTeaser(modifier, teaser, onTeaserClicked)
				}
			}
		}
	}

	// Added after both branches, so this trailing item closes the block in every layout.
	item(span = { GridItemSpan(maxLineSpan) }, content = HomeBlockWithAdSingletons.content)
}
