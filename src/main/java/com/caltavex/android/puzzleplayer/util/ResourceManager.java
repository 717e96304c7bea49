/*
 * Static loader and cache for images, fonts and translated strings, all read from the app's assets
 * through App.context(). A bitmap request checks a shared cache keyed by name and otherwise calls
 * decodeResource. That method picks a density-specific path with getDensityFilename and decodes it
 * with getBitmapFromAsset, retrying after errors. Fonts and the strings table are built on first
 * request and then reused. App.context() must be ready before any method here is called.
 */
package com.caltavex.android.puzzleplayer.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ResourceManager {
	/**
	 * Cache shared by every getBitmap overload, keyed by the bare file name only, whatever the
	 * size, region or custom flag; it is created on first use.
	 */
	private static HashMap<String, Bitmap> bitmaps;
	private static HashMap<String, String> translations;
	/**
	 * Listings of the base, regional and custom drawable folders for each density;
	 * getDensityFilename fills each set of three together on its first lookup in that density and
	 * keeps them for the process.
	 */
	private static List<String> hdpiList;
	private static List<String> hdpiListLocal;
	private static List<String> hdpiListCustom;
	private static List<String> mdpiList;
	private static List<String> mdpiListLocal;
	private static List<String> mdpiListCustom;
	private static List<String> xhdpiList;
	private static List<String> xhdpiListLocal;
	private static List<String> xhdpiListCustom;
	
	/**
	 * Typefaces are created from assets on first request and reused afterwards.
	 */
	private static Typeface standardFont;
	private static Typeface handwrittenFont;
	private static Typeface boldFont;
	private static Typeface boldItalicFont;
	
	
	public static Bitmap getBitmap(String fileName, boolean region) {
		return getBitmap(fileName, region, false);
	}
	
	public static Bitmap getBitmap(String fileName, boolean region, boolean isCustom) {
		// First try to load the bitmap from cache
		if (bitmaps == null) {
			bitmaps = new HashMap<String, Bitmap>();
		}
		
		Bitmap bitmap = bitmaps.get(fileName);
		
		// If it has not yet been cached, load the bitmap
		if (bitmap == null) {
			bitmap = decodeResource(fileName, region, isCustom);
			// A null result is stored as well, but get returns null for it, so the next call
			// decodes again.
			bitmaps.put(fileName, bitmap);
		}
		return bitmap;
	}

	public static BitmapDrawable getBitmapDrawable(String fileName, boolean region, boolean isCustom) {
		Bitmap bitmap = getBitmap(fileName, region, isCustom);
		
		return new BitmapDrawable(App.context().getResources(), bitmap);
	}
	
	public static BitmapDrawable getBitmapDrawable(String fileName, boolean region) {
		Bitmap bitmap = getBitmap(fileName, region);
		
		return new BitmapDrawable(App.context().getResources(), bitmap);
	}
	
	public static Bitmap getBitmap(String fileName, RectF size, boolean region) {
		return getBitmap(fileName, size, region, false);
	}
	
	/* Loads an asset as a Bitmap.
	 * And scales it to the given pixel-size.
	 * */
	public static Bitmap getBitmap(String fileName, RectF size, boolean region, boolean isCustom) {
		// First try to load the bitmap from cache
		if (bitmaps == null) {
			bitmaps = new HashMap<String, Bitmap>();
		}
		
		Bitmap bitmap = bitmaps.get(fileName);
		
		// Only width is compared, so a cached 200-wide bitmap asked for at 100 wide is decoded
		// fresh, scaled and replaces the cache entry under the same name.
		if (bitmap == null || bitmap.getWidth() != size.width()) {
			Bitmap bitmap1 = decodeResource(fileName, region, isCustom);
			if (bitmap1 == null) {
				return null;
			}
			// Scale image to given pixel-size. 
			bitmap = Bitmap.createScaledBitmap(bitmap1, Math.round(size.width()), Math.round(size.height()), false);
			// createScaledBitmap returns the source itself when the size already matches, so the
			// source is recycled only when it is a different object.
			if (bitmap != bitmap1) {
				bitmap1.recycle();
			}
			bitmaps.put(fileName, bitmap);
		}
		
		return bitmap;
	}
	
	public static Typeface getDefaultFont() {
		if (standardFont==null)
			standardFont = Typeface.createFromAsset(App.context().getAssets(), "caltavex/font/HelveticaLTStd-Roman.otf");
		
		return standardFont;
	}
	
	public static Typeface getHandwrittenFont() {
		if (handwrittenFont==null)
			handwrittenFont = Typeface.createFromAsset(App.context().getAssets(), "caltavex/font/rabiohead.ttf");
		
		return handwrittenFont;
	}
	
	public static Typeface getBoldFont() {
		if (boldFont==null)
			boldFont = Typeface.createFromAsset(App.context().getAssets(), "caltavex/font/HelveticaLTStd-Bold.otf");
		
		return boldFont;
	}
	
	public static Typeface getBoldItalicFont() {
		if (boldItalicFont==null)
			boldItalicFont = Typeface.createFromAsset(App.context().getAssets(), "caltavex/font/HelveticaLTStd-BoldObl.otf");
		
		return boldItalicFont;
	}
	
	/**
	 * Returns null straight away when no listing holds the name; otherwise it keeps trying to
	 * decode the resolved path.
	 */
	private static Bitmap decodeResource(String fileName, boolean region, boolean isCustom) {
		String filename = getDensityFilename(fileName, region, isCustom);
		Bitmap bitmap = null;
		int count = 0;
		if (filename == null) {
			return null;
		}
		
		// Each pass decodes once; a null result without an Error also loops, just without the
		// pause.
		while (bitmap == null) {
			count++;
			
			try {
				bitmap = getBitmapFromAsset(filename);
			} catch (Error e) {
				// Out of memory: free memory and wait a little longer each attempt
				System.gc();
				try {
					// The pause grows linearly: 30 ms after the first failure, 60 ms after the
					// second, up to 780 ms on the 26th.
					Thread.sleep(count * 30L);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			
			// Give up if we still aren't able to decode the resource after a while.
			if (bitmap == null && count > 25) {
				// The loop gives up after 26 failed attempts and returns null.
				break;
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Looks only in the xhdpi folder of the given region for assetName plus .png. The listing is
	 * read when it is null or empty and then kept, and getDensityFilename can also fill it from
	 * Config.Region(), so the region argument only applies when this method loads the list.
	 */
	public static boolean assetExists(String assetName, String region) {
		boolean found = false;
		
		if (xhdpiListLocal == null || xhdpiListLocal.size() == 0) {
			try {
				String[] list = App.context().getResources().getAssets().list("caltavex/drawable" + region.toUpperCase() + "/xhdpi");
				xhdpiListLocal = Arrays.asList(list);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (xhdpiListLocal != null) {
			if (xhdpiListLocal.contains(assetName + ".png")) {
				found = true;
			}
		}
		
		return found;
	}

	/**
	 * Picks the smallest density bucket at or above the screen density whose listings contain the
	 * name, and returns null if none does. For example, density 1.0 with the file only in the
	 * xhdpi lists skips the mdpi and hdpi checks and returns the xhdpi path; density 2.0 goes
	 * straight to xhdpi.
	 */
	private static String getDensityFilename(String fileName, boolean region, boolean isCustom) {
		String filename = null;
		float density = App.context().getResources().getDisplayMetrics().density;
		String regionUpper = "drawable";
		// With region set the folder becomes drawable plus the upper-cased region, e.g. region xx
		// gives drawableXX.
		if (region==true)
			regionUpper += Config.Region().toUpperCase();
		
		String customCaltavex = "";
		// The checks below look at the base, regional and custom listings alike, but the returned
		// path is built only from this root and the folder chosen above.
		if (isCustom == true) {
			customCaltavex = "custom/";
		} else {
			customCaltavex = "caltavex/";
		}
		
		if (density <= 1f) {
			try {
				if (mdpiList == null) {
					String[] list = App.context().getResources().getAssets().list("caltavex/drawable/mdpi");
					mdpiList = Arrays.asList(list);
					
					String[] listLocal = App.context().getResources().getAssets().list("caltavex/drawable" + Config.Region().toUpperCase() + "/mdpi");
					mdpiListLocal = Arrays.asList(listLocal);
					
					String[] listCustom = App.context().getResources().getAssets().list("custom/drawable/mdpi");
					mdpiListCustom = Arrays.asList(listCustom);
				}
				if (mdpiList.contains(fileName + ".png") || mdpiListLocal.contains(fileName + ".png") || mdpiListCustom.contains(fileName + ".png")) {
					filename = customCaltavex + regionUpper + "/mdpi/" + fileName + ".png";	
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (filename == null && density <= 1.5f) {
			try {
				if (hdpiList == null) {
					String[] list = App.context().getResources().getAssets().list("caltavex/drawable/hdpi");
					hdpiList = Arrays.asList(list);
					
					String[] listLocal = App.context().getResources().getAssets().list("caltavex/drawable" + Config.Region().toUpperCase() + "/hdpi");
					hdpiListLocal = Arrays.asList(listLocal);
					
					String[] listCustom = App.context().getResources().getAssets().list("custom/drawable/hdpi");
					hdpiListCustom = Arrays.asList(listCustom);
				}
				if (hdpiList.contains(fileName + ".png") || hdpiListLocal.contains(fileName + ".png") || hdpiListCustom.contains(fileName + ".png")) {
					filename = customCaltavex + regionUpper + "/hdpi/" + fileName + ".png";	
				}
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
		if (filename == null) {
			try {
				if (xhdpiList == null) {
					String[] list = App.context().getResources().getAssets().list("caltavex/drawable/xhdpi");
					xhdpiList = Arrays.asList(list);
					
					String[] listLocal = App.context().getResources().getAssets().list("caltavex/drawable" + Config.Region().toUpperCase() + "/xhdpi");
					xhdpiListLocal = Arrays.asList(listLocal);
					
					String[] listCustom = App.context().getResources().getAssets().list("custom/drawable/xhdpi");
					xhdpiListCustom = Arrays.asList(listCustom);
				}
				if (xhdpiList.contains(fileName + ".png") || xhdpiListLocal.contains(fileName + ".png") || xhdpiListCustom.contains(fileName + ".png")) {
					filename = customCaltavex + regionUpper + "/xhdpi/" + fileName + ".png";	
				}
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}		
		
		return filename;
	}


	/**
	 * Loads a bitmap from assets.
	 * @param	fileName, location of the file
	 * @return	A bitmap or null if not found
	 */
	public static Bitmap getBitmapFromAsset(String fileName) {
		AssetManager assets = App.context().getAssets();
		
		try {
			// Try to open the specified asset and decode it 
			InputStream inputStream = assets.open(fileName);
			// The stream is closed even if decoding throws; a missing asset gives an IOException
			// and so null.
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				return bitmap;
			} finally {
				inputStream.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
	
	/* Translate a key using the strings stored in assets */
	public static String translate(String key) {
		// The table is built only once; if the asset cannot be read it stays null, so every call
		// tries to load it again and returns an empty string.
		if (translations == null) {
			String xml = getXmlFromAsset("caltavex/text/strings.xml");
			if (xml != null) {
				DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder;
				Document doc = null;
				
		        try{
		        	builder = fac.newDocumentBuilder();
		        	InputStream is = new ByteArrayInputStream(xml.getBytes());
		        	doc = builder.parse(is);
		        } catch(Exception e) {
		        	// doc stays null if parsing fails
		        }
		        ArrayList<Node> nodes = XmlHelper.getSubNodes("resources|string", doc);
		        
		        // Store translations in memory
		        translations = new HashMap<String, String>();
		        for (Node n : nodes) {
		        	// Each string element needs a name attribute; an element with no text maps to
		        	// an empty string, and for a repeated name the later value wins.
		        	String name = n.getAttributes().getNamedItem("name").getNodeValue();
		        	String value = n.getFirstChild() != null ? n.getFirstChild().getNodeValue() : "";
		        	translations.put(name, value);
		        }	
			}
		}
		
		if (translations != null && translations.containsKey(key)) {
			return translations.get(key);
		}
		// Unknown keys give an empty string rather than null.
		return "";
	}
	
	/**
	 * Loads a XML document from assets.
	 * @param	fileName - location of the file
	 * @return	The xml or null if not found
	 */
	private static String getXmlFromAsset(String fileName) {
		// Open the strings resource from assets
		AssetManager assets = App.context().getAssets();
		
		String xml = null;
		
		try {
			InputStream inputStream = assets.open(fileName);
			try {
				// The buffer is sized from available() and filled by a single read, then decoded
				// with the platform default charset.
				int size = inputStream.available();
				byte[] buffer = new byte[size];
				
				inputStream.read(buffer);
				xml = new String(buffer);
			} finally {
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return xml;
	}
	/**
	 * Compares the byte length of one regional logo in a standard build, or two in a white-label
	 * build, with lengths from Config. Any mismatch, or a file openFd cannot open (including
	 * compressed assets), returns false.
	 */
	public static boolean checkAssetIntegrity() {
		if (!Config.IsWhiteLabel()) {
			try {
				AssetFileDescriptor fd = App.context().getAssets().openFd("caltavex/drawable" + Config.Region().toUpperCase() + "/xhdpi/generic_playerbrandlogo_" + Config.Region() + "_ad.png");
				if (fd.getLength()!=Config.RegionCheck()) {
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			try {
				AssetFileDescriptor fd = App.context().getAssets().openFd("caltavex/drawable" + Config.Region().toUpperCase() + "/xhdpi/generic_playerlogo_" + Config.Region() + "_landscape_btobplugin_wl_ad.png");
				if (fd.getLength()!=Config.RegionCheckWhiteLabelLandscape()) {
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}	
			try {
				AssetFileDescriptor fd = App.context().getAssets().openFd("caltavex/drawable" + Config.Region().toUpperCase() + "/xhdpi/generic_playerlogo_" + Config.Region() + "_portrait_btobplugin_wl_ad.png");
				if (fd.getLength()!=Config.RegionCheckWhiteLabelPortrait()) {
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}	
		}
		return true;
	}

}
