/*
 * Shows the dialog that appears when a puzzle is solved. onCreateDialog returns an almost empty
 * dialog and posts work to the UI thread that sizes the window, then fills it with a header, a
 * close icon and, unless the build is white-label, four large action tiles plus home, library and
 * reload icons. The puzzle details sit in static fields set by the value constructors and read
 * later by the posted code and click handlers. Each tile's click handler comes from one of the
 * private set...Action methods, chosen by Config.IsPlugin(). Almost every handler ends by
 * dismissing the popup.
 */
package com.caltavex.android.puzzleplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltavex.android.puzzleplayer.ControllerListener;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.Config;
import com.caltavex.android.puzzleplayer.util.Helper;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EndScreenPopup extends DialogFragment
{
	/**
	 * Width of the popup in pixels. setPopupSize fills it from the display once; the posted layout
	 * code then replaces it with the measured width of the root layout.
	 */
	private int popupSize;

	/**
	 * These five fields and isLogic are static, so every instance shares them and each value
	 * constructor overwrites what an earlier popup set.
	 */
	private static int HeaderColor;
	
	private static String typeVariation;
	private static String puzzleType;
	private static String Level;
	
	/**
	 * isFree decides whether the reload icon appears and is passed on to the library request;
	 * isLogic switches the variation key and the shop image to the numberlogic scheme.
	 */
	private static boolean isFree;
	private static boolean isLogic;
	
	/**
	 * Receives the navigation, reset, register and shop requests; every handler checks it for null
	 * first.
	 */
	private ControllerListener controllerListener = null;

	/**
	 * Sets no fields, so the static puzzle details keep whatever a value constructor last stored;
	 * if none has run, Level is null and the posted code dismisses the popup.
	 */
	public EndScreenPopup () {
	}

	/**
	 * Stores the puzzle details in the shared statics and the listener in this instance.
	 */
	public EndScreenPopup(int Color, String P_puzzleType, String P_typeVariation, String difficultyLevel, ControllerListener cl, boolean P_isFree, boolean P_isLogic) {
		HeaderColor = Color;
		typeVariation = P_typeVariation;
		puzzleType = P_puzzleType;
		Level = difficultyLevel;
		controllerListener  = cl;
		isFree = P_isFree;
		isLogic = P_isLogic;
	}

	/**
	 * Same as the full constructor with isLogic false.
	 */
	public EndScreenPopup(int Color, String P_puzzleType, String P_typeVariation, String difficultyLevel, ControllerListener cl, boolean P_isFree) {
		this(Color, P_puzzleType, P_typeVariation, difficultyLevel,cl, P_isFree, false);
	}
	

	/**
	 * Left empty, so a cancel (for example the back key) closes the dialog without calling the
	 * listener.
	 */
	@Override
	public void onCancel (DialogInterface dialog) {}

	/**
	 * Returns the dialog at once with only a grey root layout; all content is built later in two
	 * nested posts, because the window size and the measured width are not available while the
	 * dialog is being created.
	 */
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		Display _display = getActivity().getWindowManager().getDefaultDisplay();
        Point _size = new Point();
        _display.getSize(_size);


        setPopupSize();

        // The builder gets a Holo light dialog theme without an action bar, independent of the
        // activity theme.
        ContextThemeWrapper cw = new ContextThemeWrapper( this.getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		AlertDialog.Builder builder = new AlertDialog.Builder(cw);

		final RelativeLayout layout = new RelativeLayout(this.getActivity());
		RelativeLayout.LayoutParams frameLayoutParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setBackgroundColor(Color.parseColor("#585858"));
		layout.setLayoutParams(frameLayoutParams);
		builder.setView(layout);

		AlertDialog alertdialog = builder.create();
		// Taps outside the window do not close it; only the icons, tiles or a cancel do.
		alertdialog.setCanceledOnTouchOutside(false);

		// Runs after the layout is attached and the dialog is shown, so getDialog() returns the
		// dialog here.
		layout.post(new Runnable() {
			@Override
			public void run() {
				// Window height is 55% of its width; for a 1080 x 1920 screen popupSize is 972,
				// giving a 972 x 534 window.
				getDialog().getWindow().setLayout(popupSize,(int)(0.55f * popupSize));

				// The second post runs on a later turn of the UI message queue, after the resize
				// above, so getWidth() reflects the new window width.
				layout.post(new Runnable() {
					@Override
					public void run() {
						// Level being null means no value constructor has filled the statics, and
						// the header text cannot be built, so the popup closes itself.
						if(Level == null){
							EndScreenPopup.this.dismiss();
							return;
						}

						// From here on all sizes derive from the actual width rather than the 90%
						// estimate.
						popupSize	= layout.getWidth();

						// Clears views so the content is not added twice if this code runs again.
						layout.removeAllViews();

						ViewGroup.LayoutParams frameLayoutParams = layout.getLayoutParams();
						frameLayoutParams.width = popupSize;

						// White-label popups show only the header strip, so the frame is kept
						// short; others need room for the row of tiles below it.
						if(Config.IsWhiteLabel())
							frameLayoutParams.height = (int)(0.16f*popupSize);  // Height popup
						else
							frameLayoutParams.height = (int)(0.50f*popupSize);  // Height popup

						// Header strip height; with popupSize 900 this gives 72 px, and slotMargin
						// below gives 27 px.
						int headerHeight	= (int)(0.08f*popupSize);


						int slotMargin		= (int)(0.03f*popupSize);


						int popupX			= popupSize;							// Popup width
						// Tile sizes for popupSize 900: width 191, height 191/311*416 = 255, label
						// offset 192 from the top, side inset 7, text 17.19 px; four tiles plus
						// four margins take 872 of the 900 px.
						int buttonWidth		= (int)(0.213f*popupX);						// Button width
						int buttonHeight	= (int)(buttonWidth/311.0f*416.0f);			// Button height
						int labelTop		= (int)(1.01f * buttonWidth);				// Text from button top
						int labelSide		= (int)(0.04f * buttonWidth);				// Text from button side
						float textSize		= 0.09f * buttonWidth;						// Text height



						RelativeLayout headerContainer = new RelativeLayout(EndScreenPopup.this.getActivity());
						headerContainer.setBackgroundColor(Color.WHITE);
						layout.addView(headerContainer);
						RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerContainer.getLayoutParams();
						headerParams.width = popupSize;
						headerParams.height = headerHeight;
						// Fixed ids let the later views refer to each other with BELOW and
						// RIGHT_OF rules: 1001 header container, 1002 header text, 1003 to 1006
						// the four tiles from left to right.
						headerContainer.setId(1001);

						TextView header = new TextView( EndScreenPopup.this.getActivity());
						layout.addView(header);
						RelativeLayout.LayoutParams headerLayouParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
						headerLayouParams.width	 = popupSize;
						headerLayouParams.height = headerHeight;
						// The header text sits directly below the white container.
						headerLayouParams.addRule(RelativeLayout.BELOW, 1001);
						header.setId(1002);
						header.setTypeface(ResourceManager.getBoldFont());
						header.setTextSize(TypedValue.COMPLEX_UNIT_PX,0.37f * headerHeight);

						if(Config.IsWhiteLabel())
							header.setBackgroundColor(Color.rgb(66, 149, 59));
						else
							header.setBackgroundColor(HeaderColor);
						header.setTextColor(Color.WHITE);
						header.setGravity(Gravity.CENTER);

						String str_solvedPuzzle = ResourceManager.translate("solvedPuzzle");
						String difficulty = ResourceManager.translate("difficulty");
						String Variation;
						// Logic puzzles look up the translation by puzzle type; others use
						// typeVariation lowercased with spaces and slashes turned into
						// underscores, so "Word Search" becomes the key "variation_word_search".
						if(isLogic)
							Variation = ResourceManager.translate("variation_"+puzzleType);
						else
							Variation = ResourceManager.translate("variation_"+typeVariation.toLowerCase().replace(" ", "_").replace("/","_"));


						// Last word of the variation name, shown on the shop button
						int lastSpace = Variation.lastIndexOf(" ");
						String str_variation = "";
						// "Arrowword Classic" gives "Classic". A one-word name has no space
						// (lastSpace -1), and a name ending in a space has nothing after it, so
						// both leave the label empty.
						if (lastSpace > 0 && Variation.length() > lastSpace + 1)
							str_variation = Variation.substring(lastSpace + 1);

						// The difficulty phrase gets the level first and is then placed into the
						// solved message, together with the translated variation.
						difficulty = difficulty.replace("{level}", Level);
						header.setText(str_solvedPuzzle.replace("{level}",difficulty).replace("{puzzleType}", Variation));


						// Buttons at the right top
						int buttonSize = Math.round(0.70f*headerHeight);
						int buttonYOffset = Math.round(0.15f*headerHeight);

						ImageView menuCloseButton = new ImageView(EndScreenPopup.this.getActivity());
						layout.addView(menuCloseButton);
						RelativeLayout.LayoutParams menuCloseButtonsParams = (RelativeLayout.LayoutParams) menuCloseButton.getLayoutParams();
						// Keeps the close image at a 91:73 aspect, so a 50 px height gives a 62 px
						// width.
						menuCloseButtonsParams.width = Math.round((buttonSize/73.0f)*91);
						menuCloseButtonsParams.height = buttonSize;
						menuCloseButtonsParams.setMargins(0, buttonYOffset, 0, 0);
						menuCloseButtonsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
						menuCloseButton.setImageDrawable(ResourceManager.getBitmapDrawable("generic_playeroverlaymenubuttonminimize_btobplugin_ad", false));
						menuCloseButton.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								EndScreenPopup.this.dismiss();
							}
						});

						//// Social Media Buttons Below:

						if(Config.IsWhiteLabel()){

							// White-label popups stop here, with only the header and close icon.
							return;
						}


						// FaceBook like:

						RelativeLayout facebookLayer = new RelativeLayout(EndScreenPopup.this.getActivity());
						facebookLayer.setId(1003);
						layout.addView(facebookLayer);
						RelativeLayout.LayoutParams facebookLayoutParams = (RelativeLayout.LayoutParams) facebookLayer.getLayoutParams();
						facebookLayoutParams.width = buttonWidth;
						facebookLayoutParams.height = buttonHeight;
						// Each tile sits below the header text with a top and left margin of
						// slotMargin; later tiles chain RIGHT_OF the previous id to form one row.
						facebookLayoutParams.addRule(RelativeLayout.BELOW, 1002);
						facebookLayoutParams.setMargins(slotMargin, slotMargin, 0, 0);
						facebookLayer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("generic_playeroverlaybuttonfacebook_btobplugin_ad", false));

						// Plugin builds link to the Facebook page; app builds open a share dialog
						// for the solved puzzle.
						if(Config.IsPlugin())
							setFacebookButtonAction(facebookLayer);
						else
							setFacebookPostButtonAction(facebookLayer);

						TextView facebookText = new TextView(EndScreenPopup.this.getActivity());
						facebookLayer.addView(facebookText);
						RelativeLayout.LayoutParams facebookTextLayoutParams = (RelativeLayout.LayoutParams) facebookText.getLayoutParams();
						facebookTextLayoutParams.width = buttonWidth;
						facebookTextLayoutParams.height = (int) (0.30f * buttonWidth);
						facebookTextLayoutParams.setMargins(labelSide, labelTop, labelSide, 0);
						facebookText.setTypeface(ResourceManager.getDefaultFont());
						facebookText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						facebookText.setTextColor(Color.WHITE);
						facebookText.setGravity(Gravity.CENTER_HORIZONTAL);


						if(Config.IsPlugin()) {
							facebookText.setText(ResourceManager.translate("facebookLike"));
						} else {
							facebookText.setText(ResourceManager.translate("facebookPost"));
						}



						// Web site

						RelativeLayout websiteLayer = new RelativeLayout(EndScreenPopup.this.getActivity());
						websiteLayer.setId(1004);
						layout.addView(websiteLayer);
						RelativeLayout.LayoutParams websiteLayoutParams = (RelativeLayout.LayoutParams) websiteLayer.getLayoutParams();
						websiteLayoutParams.width = buttonWidth;
						websiteLayoutParams.height = buttonHeight;
						websiteLayoutParams.addRule(RelativeLayout.BELOW, 1002);
						// Anchors to the Facebook tile, id 1003.
						websiteLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1003);
						websiteLayoutParams.setMargins(slotMargin, slotMargin, 0, 0);

						if(Config.IsPlugin()) {
							// Plugin builds show a region-specific website image and open the
							// website; app builds show a rate image and open the store page of
							// this app.
							websiteLayer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("generic_playeroverlaybuttonwebsite_" + Config.Region() + "_btobplugin_ad", true));
							setWebsiteButtonAction(websiteLayer);
						} else {
							websiteLayer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("generic_playeroverlaybuttonrate_btobplugin_ad", false));
							setRateButtonAction(websiteLayer);
						}

						TextView websiteText = new TextView(EndScreenPopup.this.getActivity());
						websiteLayer.addView(websiteText);
						RelativeLayout.LayoutParams websiteTextLayoutParams = (RelativeLayout.LayoutParams) websiteText.getLayoutParams();
						websiteTextLayoutParams.width = buttonWidth;
						websiteTextLayoutParams.height = (int) (0.30f * buttonWidth);
						websiteTextLayoutParams.setMargins(labelSide, labelTop, labelSide, 0);
						websiteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						websiteText.setTypeface(ResourceManager.getDefaultFont());
						websiteText.setTextColor(Color.WHITE);
						websiteText.setGravity(Gravity.CENTER_HORIZONTAL);

						if(Config.IsPlugin()) {
							websiteText.setText(ResourceManager.translate("goToWebsite"));
						} else {
							websiteText.setText(ResourceManager.translate("rateApp"));
						}


						RelativeLayout appLayer = new RelativeLayout(EndScreenPopup.this.getActivity());
						appLayer.setId(1005);
						layout.addView(appLayer);
						RelativeLayout.LayoutParams appLayoutParams = (RelativeLayout.LayoutParams) appLayer.getLayoutParams();
						appLayoutParams.width = buttonWidth;
						appLayoutParams.height = buttonHeight;
						appLayoutParams.addRule(RelativeLayout.BELOW, 1002);
						appLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1004);
						appLayoutParams.setMargins(slotMargin, slotMargin, 0, 0);

						if(Config.IsPlugin()) {
							appLayer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("generic_playeroverlaybuttondownload_btobplugin_ad", false));
							setAppButtonAction(appLayer);
						} else {
							appLayer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("generic_playeroverlaybuttonregister_btobplugin_ad", false));
							// No listener is set once the user is registered, so the tile then
							// only shows the registered text.
							if(!App.isUserRegistered())
								setRegisterButtonAction(appLayer);
						}

						TextView appLayerText = new TextView( EndScreenPopup.this.getActivity());
						appLayer.addView(appLayerText);
						RelativeLayout.LayoutParams appLayerTextLayoutParams = (RelativeLayout.LayoutParams) appLayerText.getLayoutParams();
						appLayerTextLayoutParams.width = buttonWidth;
						appLayerTextLayoutParams.height = (int)(0.30f * buttonWidth);
						appLayerTextLayoutParams.setMargins(labelSide, labelTop, labelSide, 0);
						appLayerText.setTypeface(ResourceManager.getDefaultFont());
						appLayerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						appLayerText.setTextColor(Color.WHITE);
						appLayerText.setGravity(Gravity.CENTER_HORIZONTAL);
						if(Config.IsPlugin()) {
							appLayerText.setText(ResourceManager.translate("getApp"));
						}
						else {
							// The label follows the same registration check as the listener.
							if(!App.isUserRegistered())
								appLayerText.setText(ResourceManager.translate("registerUser"));
							else
								appLayerText.setText(ResourceManager.translate("userIsRegistered"));
						}



						RelativeLayout shop_Layer = new RelativeLayout(EndScreenPopup.this.getActivity());
						shop_Layer.setId(1006);
						layout.addView(shop_Layer);
						RelativeLayout.LayoutParams shop_LayerParams = (RelativeLayout.LayoutParams) shop_Layer.getLayoutParams();
						shop_LayerParams.width = buttonWidth;
						shop_LayerParams.height = buttonHeight;
						shop_LayerParams.addRule(RelativeLayout.BELOW, 1002);
						// Last tile in the row, placed after the app tile, id 1005.
						shop_LayerParams.addRule(RelativeLayout.RIGHT_OF, 1005);
						shop_LayerParams.setMargins(slotMargin, slotMargin, 0, 0);

						Log.w("debug","puzzle type "+puzzleType+" typeVariation "+typeVariation);
						// The shop image name is built from the puzzle type: arrowword picks a
						// pictorial or classic regional image, logic puzzles use the numberlogic
						// name, and the rest use Helper's image name for typeVariation with a
						// plugin or app suffix.
						if( "arrowword".equals(puzzleType)) {
							if (typeVariation.equalsIgnoreCase("arrowword pictorial")) {
								shop_Layer.setBackgroundDrawable(ResourceManager.getBitmapDrawable(puzzleType.toLowerCase() + "_playeroverlayshopvariation_pictorial_" + Config.Region() + "_ad", true));
							} else {
								shop_Layer.setBackgroundDrawable(ResourceManager.getBitmapDrawable(puzzleType.toLowerCase() + "_playeroverlayshopvariation_classic_" + Config.Region() + "_btobplugin_ad", true));
							}
						} else if( isLogic ) {
								shop_Layer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("numberlogic_playeroverlayshopvariation_" + puzzleType + "_ad", false));
							}
						else {
							// Any exception while building or loading that image falls back to the
							// image named "red".
							try {
								if(Config.IsPlugin())
									shop_Layer.setBackgroundDrawable(ResourceManager.getBitmapDrawable(puzzleType.toLowerCase() + "_playeroverlayshopvariation_" + Helper.TranslateTypeVariationForImageName(typeVariation) + "_btobplugin_ad", false));
								else
									shop_Layer.setBackgroundDrawable(ResourceManager.getBitmapDrawable(puzzleType.toLowerCase() + "_playeroverlayshopvariation_" + Helper.TranslateTypeVariationForImageName(typeVariation) + "_ad", false));
							} catch(Exception e){
								shop_Layer.setBackgroundDrawable(ResourceManager.getBitmapDrawable("red", false));
							}
						}

						TextView shop_LayerText = new TextView( EndScreenPopup.this.getActivity());
						shop_Layer.addView(shop_LayerText);
						RelativeLayout.LayoutParams shop_LayerTextLayoutParams = (RelativeLayout.LayoutParams) shop_LayerText.getLayoutParams();
						shop_LayerTextLayoutParams.width = buttonWidth;
						shop_LayerTextLayoutParams.height = (int)(0.30f * buttonWidth);
						// Unlike the other tiles, this label sits near the top (7% of the tile
						// height) and is 1.4 times larger and bold, showing the variation's last
						// word in capitals.
						shop_LayerTextLayoutParams.setMargins(labelSide, Math.round(0.07f*buttonHeight), labelSide, 0);
						shop_LayerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1.4f*textSize);
						shop_LayerText.setTypeface(ResourceManager.getBoldFont());
						shop_LayerText.setTextColor(Color.WHITE);
						shop_LayerText.setGravity(Gravity.CENTER_HORIZONTAL);
						shop_LayerText.setText(str_variation.toUpperCase());

						// In plugin builds the shop tile does the same as the app tile.
						if(Config.IsPlugin()) {
							setAppButtonAction(shop_Layer);
						} else {
							setShopAction(shop_Layer);
						}



						//End Social Media Buttons

						if(!Config.IsPlugin()) {

							// The top-left and reload icons exist only in app builds; the reload
							// icon only for free puzzles.
							if(isFree) {
								ImageView reloadButton = new ImageView( EndScreenPopup.this.getActivity());
								layout.addView(reloadButton);
								RelativeLayout.LayoutParams reloadButtonParams = (RelativeLayout.LayoutParams) reloadButton.getLayoutParams();
								reloadButtonParams.width = Math.round((buttonSize/76.0f)*96);
								reloadButtonParams.height = buttonSize;
								// A right margin of its own width puts the reload icon to the left
								// of the close icon, which is also right-aligned.
								reloadButtonParams.setMargins(0, buttonYOffset, reloadButtonParams.width, 0);
								reloadButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
								reloadButton.setImageDrawable(ResourceManager.getBitmapDrawable("generic_menubutton_refresh", false));

								reloadButton.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										// The listener is asked to reset the puzzle, and the popup
										// closes even without a listener.
										if (controllerListener != null)
											controllerListener.RequestResetPuzzle();
										EndScreenPopup.this.dismiss();
									}
								});
							}

							ImageView newPuzzle = new ImageView( EndScreenPopup.this.getActivity());
							layout.addView(newPuzzle);
							RelativeLayout.LayoutParams newPuzzleParams = (RelativeLayout.LayoutParams) newPuzzle.getLayoutParams();
							// For a 50 px icon height this gives a width of round(50/76*96) = 63
							// px.
							newPuzzleParams.width = Math.round((buttonSize/76.0f)*96);
							newPuzzleParams.height = buttonSize;
							newPuzzleParams.setMargins(0, buttonYOffset, 0, 0);
							newPuzzleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
							newPuzzle.setImageDrawable(ResourceManager.getBitmapDrawable("generic_menubutton_home", false));
							newPuzzle.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									if (controllerListener != null)
										controllerListener.RequestNavigateHome();
									EndScreenPopup.this.dismiss();
								}
							});


							ImageView library = new ImageView( EndScreenPopup.this.getActivity());
							layout.addView(library);
							RelativeLayout.LayoutParams libLayoutParams = (RelativeLayout.LayoutParams) library.getLayoutParams();
							libLayoutParams.width = Math.round((buttonSize/76.0f)*96);
							libLayoutParams.height = buttonSize;
							// A left margin of one icon width places the library icon just right
							// of the home icon.
							libLayoutParams.setMargins(Math.round((buttonSize/76.0f)*96) , buttonYOffset, 0, 0);
							libLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
							library.setImageDrawable(ResourceManager.getBitmapDrawable("generic_menubutton_library", false));
							library.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									if (controllerListener != null)
										controllerListener.RequestNavigateLibrary(isFree);
									EndScreenPopup.this.dismiss();
								}
							});
						}
					}
				});
			}
		});

		return alertdialog;
	}


	/**
	 * Opens the translated Facebook page URL through a chooser with an empty title, then closes
	 * the popup.
	 */
	private void setFacebookButtonAction(RelativeLayout layer){

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceManager.translate("facebookUrl")));
				startActivity(Intent.createChooser(browserIntent, ""));

				EndScreenPopup.this.dismiss();
			}
		});
	}


	/**
	 * Builds a Facebook share link from translated title, message, image and link, with the title
	 * filled from the variation and level.
	 */
	private void setFacebookPostButtonAction(RelativeLayout layer){

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String title 		= ResourceManager.translate("facebookTitle");
				String message 		= ResourceManager.translate("facebookMessage");
				String imageUrl 	= ResourceManager.translate("facebookImgUrl");

				String user_type = "";

				// The key here replaces spaces and slashes, the same as the header's key.
				String typeVar = typeVariation.toLowerCase().replace(" ", "_").replace("/","_");

				// Unlike the header, no isLogic branch is taken here, so the share title always
				// uses the typeVariation key.
				user_type = ResourceManager.translate("variation_"+typeVar);

				// {title} becomes the translated variation and {stars} the difficulty level.
				title = title.replace("{title}", user_type);
				title = title.replace("{stars}", Level);

				String fb_requestUrl = "";
				try {
					// Each parameter is URL-encoded as UTF-8 before being joined into the sharer
					// query.
					fb_requestUrl = "https://www.facebook.com/sharer/sharer.php?s=100&p[url]="
							+ URLEncoder.encode(ResourceManager.translate("facebookLink"), "UTF-8") + "&p[images][0]="
							+ URLEncoder.encode(imageUrl, "UTF-8") + "&p[summary]="
							+ URLEncoder.encode(message, "UTF-8") + "&p[title]="
							+ URLEncoder.encode(title, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}


				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fb_requestUrl));

				startActivity(Intent.createChooser(browserIntent, ""));

				EndScreenPopup.this.dismiss();
			}
		});
	}

	/**
	 * Opens the translated website URL through a chooser and closes the popup.
	 */
	private void setWebsiteButtonAction(RelativeLayout layer){

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceManager.translate("websiteUrl")));
				startActivity(Intent.createChooser(browserIntent, ""));

				EndScreenPopup.this.dismiss();
			}
		});

	}

	/**
	 * Starts the companion app if it is installed, otherwise opens its store page.
	 */
	private void setAppButtonAction(RelativeLayout layer) {

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The translated playStoreAppId is used as a package name for both the check and
				// the launch.
				if(isAppInstalled(ResourceManager.translate("playStoreAppId"))){
					runApp(ResourceManager.translate("playStoreAppId"));
				} else {
					// Only this store branch dismisses the popup; launching the installed app
					// leaves it open.
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceManager.translate("playStoreUrl")));
					startActivity(Intent.createChooser(myIntent, ""));

					EndScreenPopup.this.dismiss();
				}

			}
		});
	}



	/**
	 * Builds the store page URL from this app's own package name and opens it directly, without a
	 * chooser.
	 */
	private void setRateButtonAction(RelativeLayout layer) {

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String appName = App.context().getPackageName();
				final String url = "https://play.google.com/store/apps/details?id=" + appName;
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(myIntent);

				EndScreenPopup.this.dismiss();
			}
		});

	}


	/**
	 * Sends the register request; with no listener the tap does nothing and the popup stays open.
	 */
	private void setRegisterButtonAction(RelativeLayout layer) {

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (controllerListener != null){
					controllerListener.RequestRegisterUser();
					EndScreenPopup.this.dismiss();
				}
			}
		});
	}

	/**
	 * Sends the shop request; with no listener the tap does nothing and the popup stays open.
	 */
	private void setShopAction(RelativeLayout layer) {

		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (controllerListener != null) {
					controllerListener.RequestNavigateShop();
					EndScreenPopup.this.dismiss();
				}
			}
		});
	}


	/**
	 * getPackageInfo throws NameNotFoundException when no package has that name, which is turned
	 * into false.
	 */
	private boolean isAppInstalled(String uri) {
		PackageManager pm = App.context().getPackageManager();
		boolean app_installed;

		try
		{
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			app_installed = false;
		}
		return app_installed ;
	}

	/**
	 * Launches the package's launcher activity; a missing package or missing launch intent is
	 * caught and ignored, so nothing happens.
	 */
	private void runApp(String uri){
		PackageManager pm = App.context().getPackageManager();

		try
		{

			Intent intent = pm.getLaunchIntentForPackage(uri);
			// A null launch intent is turned into the same exception as a missing package, so both
			// cases share the empty catch.
			if (null == intent) {
				throw new PackageManager.NameNotFoundException();
			}
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(intent);
		}
		catch (PackageManager.NameNotFoundException e) { }
	}

	/**
	 * Sets the window width to wrap content each time the fragment starts; the posted code in
	 * onCreateDialog then sets a fixed size.
	 */
	@Override
	public void onStart()
	{
		super.onStart();

		// With no dialog there is no window to adjust.
		if (getDialog() == null)
			return;

		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Copies the current attributes so only the width changes.
		params.copyFrom(getDialog().getWindow().getAttributes());
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;

		getDialog().getWindow().setAttributes(params);
	}

	/**
	 * Computes the size only while it is still zero, so a width already stored by an earlier
	 * layout pass is kept.
	 */
	private void setPopupSize(){
		if(popupSize == 0){
			Display _display = getActivity().getWindowManager().getDefaultDisplay();
			Point _size = new Point();
			_display.getSize(_size);

			// 90% of the shorter screen side: 1080 x 1920 gives round(972.0) = 972.
			popupSize = Math.round(Math.min(_size.x, _size.y) * 0.9f);
		}
	}

}
