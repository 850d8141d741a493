/*
 * Downloads an XML feed and builds the shared CameraActivity.appList from it with a pull parser.
 * An apps start tag creates a fresh list, an app start tag begins a new AppInfo, and image, name
 * and url child tags fill that entry, the image by downloading the bitmap at the URL in the tag
 * text. An app end tag appends the entry to the list and clears it, and an apps end tag sets done
 * so the loop stops. All parser state is kept in instance fields between loop iterations.
 */
package com.midevex.cameratimer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppsXmlParser {
	private AppInfo  currentApp;
	private String  appsTag;
	private String  appTag; 
	private String  imageTag; 
	private String  nameTag; 
	private String  urlTag;
	private XmlPullParser parser;
	private String  currentTag;
	private XmlPullParserFactory parserFactory;
	private URL url;
	private URLConnection connection;
	private InputStreamReader reader;
	private int eventType;
	/**
	 * Set when the apps end tag is seen; nothing in the class resets it, so on a later call with
	 * the same instance the loop body does not run.
	 */
	private boolean done = false;
	
	/**
	 * Connects over HTTP and decodes the response body with BitmapFactory; it returns null after
	 * an IOException, or when decodeStream cannot decode the data.
	 */
	private static Bitmap downloadBitmap(String url) {
		Bitmap image = null;
		try {
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			image = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	
	/**
	 * Any exception outside the per-tag block is logged and ends the parse, leaving appList as it
	 * was built so far; the reader is closed in finally either way.
	 */
	public final void parseXmlData(String feedUrl) {
		try {
            // Tag names are compared case-insensitively below, so "App" or "APPS" match as well.
            appsTag    = "apps"; 
            appTag     = "app"; 
            imageTag   = "image"; 
            nameTag    = "name";
            urlTag     = "url";  
            Log.i("Parsing:","Connecting to website");
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();
            url = new  URL(feedUrl);
            connection = url.openConnection(); 
            connection.setUseCaches(false);    
            // The 30000 ms limit applies only to connecting; no read timeout is set.
            connection.setConnectTimeout(30000);   
            reader = new InputStreamReader(connection.getInputStream());
            parser.setInput(reader);
            Log.i("Parsing:","start parsing");
            eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT && !done){
                     switch (eventType){
                         case XmlPullParser.START_DOCUMENT:
                                break;
                         case XmlPullParser.START_TAG:
                            try {
                                 currentTag = parser.getName();
                                 // Each apps tag replaces the static list, discarding any entries
                                 // added before it.
                                 if (currentTag.equalsIgnoreCase(appsTag)) {
                                     CameraActivity.appList = new ArrayList<AppInfo>();
                                 } else if (currentTag.equalsIgnoreCase(appTag)) { 
                                 	 currentApp = new AppInfo();
                                 } else if (currentTag.equalsIgnoreCase(imageTag)) { 
                                	 // nextText returns the element text and leaves the parser on
                                	 // that element's end tag, which the next() at the bottom of
                                	 // the loop steps past, so after a successful read the END_TAG
                                	 // branch does not see image, name or url ends.
                                	 currentApp.setImage(downloadBitmap( parser.nextText()));
                                 } else if (currentTag.equalsIgnoreCase(nameTag)) {
                                	 currentApp.setAppName(parser.nextText());
                                 } else if (currentTag.equalsIgnoreCase(urlTag)) {
                                     currentApp.setAppUrl(parser.nextText());
                                 }
                              } catch (Exception exp) {
                                  // Retries the same branch after a failure: an image is set to
                                  // null rather than downloaded again, while name and url are read
                                  // again; an exception thrown here reaches the outer catch and
                                  // ends the parse.
                                  if (currentTag.equalsIgnoreCase(appsTag)) {
                                	  CameraActivity.appList = new ArrayList<AppInfo>();
                                  } else if (currentTag.equalsIgnoreCase(appTag)) {
                                	  currentApp = new AppInfo();
                                  } else if (currentTag.equalsIgnoreCase(imageTag)) {
                                	  currentApp.setImage(null);
                                  } else if (currentTag.equalsIgnoreCase(nameTag)) {
                                	  currentApp.setAppName(parser.nextText());
                                  } else if (currentTag.equalsIgnoreCase(urlTag)) {
                                      currentApp.setAppUrl(parser.nextText());
                                  }
                                   Log.e("Exception in parsing data", exp.getMessage());
                              } 
                        break;
                        case XmlPullParser.END_TAG:
                             // If the name is null, the previous currentTag is kept for the checks
                             // below.
                             if(parser.getName() != null) {
                                  currentTag = parser.getName();
                             }
                             // Appending needs appList to have been created by an earlier apps
                             // tag; otherwise the exception goes to the outer catch. currentApp is
                             // then null until the next app tag.
                             if (currentTag.equalsIgnoreCase(appTag)) {
                            	 CameraActivity.appList.add(currentApp);
                            	 currentApp= null;
                            	 Log.i("Parsing:", CameraActivity.appList.size()+"");
                             } else if (currentTag.equalsIgnoreCase(appsTag)) {
                                  // Stops the loop here without waiting for END_DOCUMENT, so
                                  // anything after the closing apps tag is ignored.
                                  done = true;
                             }
                        break;
                     } 
                     eventType = parser.next();
            }
            Log.i("Parsing:","end parsing");
            Log.i("List size:", CameraActivity.appList.size()+"");
        } catch (Exception e) {
            Log.i("Parsing:","exception in parsing");
            Log.e("in XMLDataParse", e.getMessage());
       } finally {
            try {
                // A failure while closing is ignored.
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
       }
	}
}
