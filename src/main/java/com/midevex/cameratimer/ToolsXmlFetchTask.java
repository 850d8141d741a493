/*
 * Background task that parses a fixed remote XML feed with AppsXmlParser and reports the outcome
 * as a Boolean.
 */
package com.midevex.cameratimer;

import android.os.AsyncTask;

final class ToolsXmlFetchTask extends AsyncTask<String, Void, Boolean> {
    final CameraActivity activity;
    ToolsXmlFetchTask(CameraActivity act) {
        activity = act;
    }
    protected final Boolean doInBackground(String... urls) {
        try {
            AppsXmlParser parser=new AppsXmlParser();
            parser.parseXmlData("http://tools.example/tools1.xml");
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
