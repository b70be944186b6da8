/*
 * Copies the content behind a Uri into a file off the main thread, then decides on the main thread
 * whether to upload it. doInBackground builds the file through CreatFileClass and stores it in
 * activity.file, a field shared with MainActivity, and onPostExecute reads that same field back.
 * Every branch dismisses the activity's progress dialog first, and only a file of 1 to 5,000,000
 * bytes is passed by path to uploadImage.
 */
package com.ixdavia.naeem.gcbygrammatically;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixdavia.naeem.gcbygrammatically.Utills.CreatFileClass;

class CopyFileForUploadTask extends AsyncTask<Void, Void, Void> {
        final MainActivity activity;
        final String name;
        final Uri uri;

        CopyFileForUploadTask(MainActivity activity, String name, Uri uri) {
            this.activity = activity;
            this.name = name;
            this.uri = uri;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            CreatFileClass cfc = new CreatFileClass();
            activity.file = cfc.createFile(name, uri, activity);
            Log.d("FileSize", String.valueOf(activity.file.length()));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d("FileSize2", String.valueOf(activity.file.length()));
            // The limit is counted in decimal bytes, so 5,000,000 passes and 5,000,001 is refused.
            if (activity.file.length() > 5000000) {
                activity.progressDialog.dismisss();
                Toast.makeText(activity, "Maximum Upload File Size: 5MB", Toast.LENGTH_SHORT).show();

            } else if (activity.file.length() == 0) {
                activity.progressDialog.dismisss();
                Toast.makeText(activity, "Content not found.", Toast.LENGTH_SHORT).show();

            } else {
                activity.progressDialog.dismisss();
                activity.uploadImage(activity.file.getPath());
            }
        }

    }
