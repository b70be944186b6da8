/*
 * Lists the .txt files in the NewGrammarCheck folder of external storage, newest first, and lets
 * the user open, share or delete one. onCreate starts billing, defers the banner decision to the
 * first layout pass, and fills names, which the dialog and delete code index by list position, so
 * names must stay in step with the adapter. open_file_dialog either reads the chosen file into a
 * string and sends it with its base name to MainActivity, or shares it through a content Uri. me
 * deletes a file and rebuilds names and the adapter. The banner is loaded only when none of the
 * checked purchases or subscriptions is active.
 */
package com.ixdavia.naeem.gcbygrammatically;

import adapters.ListAdapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.garvilix.checker.corrector.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class FileListActivity extends AppCompatActivity
        implements GoogleBilling.GoogleBillingHandler, NavigationView.OnNavigationItemSelectedListener {
    int i;
    String[] names, array;
    /**
     * counter is the number of .txt files found in onCreate and sizes names, so it must start at 0
     * when onCreate runs.
     */
    int counter = 0, adCounter = 0;
    SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        bp = new GoogleBilling(this, this, this);
        // Billing state is not read here; isPurchased and isSubscribed are first queried in the
        // layout callback below.
        bp.startConnection();
        adLayout = findViewById(R.id.adLayoutSave);
        final ViewTreeObserver observer = adLayout.getViewTreeObserver();
        if (observer.isAlive()) {
            // Waiting for the first global layout lets getAdSize read the container's real width;
            // the listener removes itself on its first call so the check runs once.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Either one-time product hides the banner; failing that, any of four
                    // subscriptions does; only when none applies is the banner made visible and
                    // loaded.
                    if (bp.isPurchased(getResources().getString(R.string.inappUpload_id)) ||
                            bp.isPurchased(getResources().getString(R.string.inapp_id))) {
                        adLayout.setVisibility(View.GONE);
                    } else if (bp.isSubscribed(getString(R.string.one_month_subs_key)) ||
                            bp.isSubscribed(getString(R.string.inAppKey_weekly)) ||
                            bp.isSubscribed(getString(R.string.str_inAppKey_3_month_new)) ||
                            bp.isSubscribed(getString(R.string.inAppKey_yearly))) {
                        adLayout.setVisibility(View.GONE);
                    } else {
                        adLayout.setVisibility(View.VISIBLE);
                        BannerAd();
                    }
                }
            });
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        mListView = findViewById(R.id.recipe_list_view);

        String path = Environment.getExternalStorageDirectory().toString() + "/" + "NewGrammarCheck";
        Log.d("Files", "Path: " + path);
        final File f = new File(path);
        // listFiles returns null when the path is not a readable directory, which falls to the
        // empty-state branch below.
        File file[] = f.listFiles();
        if (file != null) {
            if (file.length > 0) {
                // Newest modification time first, so list position 0 is the most recently saved
                // file.
                Arrays.sort(file, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                Log.d("Files", "Size: " + file.length);
                // Two passes over the same sorted array: the first counts .txt names to size names
                // exactly, the second fills it in order, e.g. [a.txt, b.jpg, c.txt] gives counter
                // 2 and names [a.txt, c.txt].
                for (int t = 0; t < file.length; t++) {
                    Log.d("Files", "FileName:" + file[t].getName().toString());
                    if (file[t].getName().toString().endsWith(".txt")) {
                        counter++;
                    }
                }
                names = new String[counter];
                for (int i = 0, j = 0; i < file.length; i++) {
                    Log.d("Files", "FileName:" + file[i].getName().toString());
                    if (file[i].getName().toString().endsWith(".txt")) {
                        names[j++] = file[i].getName().toString();
                    }
                }
                la = new ListAdapter(this, names);
                mListView.setAdapter(la);
            }else {
                findViewById(R.id.noFileLayout).setVisibility(View.VISIBLE);
                mListView.setVisibility(View.INVISIBLE);
            }
        } else {
            findViewById(R.id.noFileLayout).setVisibility(View.VISIBLE);
            mListView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the whole file as text through the platform default charset and closes the stream
     * after reading.
     */
    public static String getStringFromFile(String filePath) throws Exception {
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        String ret = convertStreamToString(fin);
        fin.close();
        return ret;
    }

    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine strips \n or \r\n and a \n is appended to every line, so "a\r\nb" becomes
        // "a\nb\n" and an empty file gives "".
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();

    }

    ;

    ListAdapter la;
    SharedPreferences.Editor editor;


    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    AdView adView;
    GoogleBilling bp;
    FrameLayout adLayout;
    int retry = 0;

    /**
     * Builds a new AdView sized by getAdSize, adds it to adLayout and requests an ad; exceptions
     * from loadAd are only printed.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        // Set the ad size for the ad view.
        adView.setAdSize(adSize);
        // Add the new ad view to the ad container.
        adLayout.addView(adView);
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        try {
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void BannerAd() {
        // Posting defers loadBanner to a later pass of the UI thread's queue instead of running it
        // inside the layout callback.
        adLayout.post(() -> loadBanner());
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onPurchased(Purchase purchaseInfo) {
        // Any completed purchase hides the banner, whichever product it was.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBillingError(int errorCode) {

    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    /**
     * Only ext equal to "txt" selects anything; a matching name is written into array at the index
     * the file has in its own directory listing, and subdirectories are walked recursively into
     * that same array.
     */
    public String[] getfile(File dir, String ext) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    getfile(listFile[i], ext);
                } else {
                    boolean booleanpdf = false;
                    if ("txt".equals(ext)) {
                        if (listFile[i].getName().endsWith(".txt"))
                            booleanpdf = true;
                    }
                    if (booleanpdf) {
                        booleanpdf = false;
                        array[i] = listFile[i].getName();
                    }
                }
            }
        }
        return array;
    }

    // Returns the file name without its extension
    public static String getBaseName(String fileName) {
        // Cuts at the last dot: "notes.v2.txt" gives "notes.v2", ".txt" gives "", and "README"
        // comes back unchanged.
        int index = fileName.lastIndexOf('.');
        if (index == -1) {
            return fileName;
        } else {
            return fileName.substring(0, index);
        }
    }

    public void goBack(View v) {
        finish();
    }

    private ListView mListView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    String filename;

    /**
     * pos is a list position and must be a valid index into the current names.
     */
    public void open_file_dialog(final int pos) {
        final Fonts_Class fc = new Fonts_Class(this);
        AlertDialog.Builder dialog = new AlertDialog.Builder(FileListActivity.this, R.style.MyDialog);
        // this is set the view from XML inside AlertDialog
        View alert = getLayoutInflater().inflate(R.layout.open_file_dialog_layout, null);
        // allow cancel of AlertDialog on click of back button and outside touch
        dialog.setView(alert);
        dialog.setCancelable(true);

        TextView tv_title = (TextView) alert.findViewById(R.id.title_open_file_dialog);
        tv_title.setTypeface(fc.avenir_book);
        Button ok_btn = (Button) alert.findViewById(R.id.open_btn);
        Button share_btn = (Button) alert.findViewById(R.id.share_btn);
        ImageView cross_btn = (ImageView) alert.findViewById(R.id.cross_btn);


        ok_btn.setTypeface(fc.avenir_book);
        share_btn.setTypeface(fc.avenir_book);


        // The dialog is created before the listeners are attached so each handler can dismiss it.
        final AlertDialog ad = dialog.create();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ad.dismiss();
                    // Stays null if reading fails, which is reported below.
                    String txtFromFile = null;
                    try {
                        //Open file from here
                            txtFromFile = getStringFromFile(Environment.getExternalStorageDirectory().toString() + "/" + "NewGrammarCheck" + "/" + names[pos]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String trimmedNames = getBaseName(names[pos]);
                    // A null result means the read threw, while "" means the file had no lines.
                    if (txtFromFile == null) {
                        Toast.makeText(FileListActivity.this, "File could not be opened", Toast.LENGTH_SHORT).show();
                    } else if (txtFromFile.equals("")) {
                        Toast.makeText(FileListActivity.this, "File is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        final Intent intent = new Intent(FileListActivity.this, MainActivity.class);
                        intent.putExtra("textfromfile", txtFromFile);
                        // The extension is stripped, so MainActivity receives only the base name.
                        intent.putExtra("filename", trimmedNames);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
                try {
                    File exactFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + "NewGrammarCheck" + "/" + names[pos]);
                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentUri = FileProvider.getUriForFile(FileListActivity.this, getPackageName() + ".fileprovider", new File(exactFile.getPath()));
                    } else {
                        contentUri = Uri.fromFile(exactFile);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Grammar Checker File Sharing");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    // Lets the receiving app read the content Uri without holding storage
                    // permission itself.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    // Runs only when no app handles ACTION_SEND; if this fallback also finds no
                    // app, the exception is swallowed and nothing is shown.
                    Uri uri = Uri.parse("market://search?q=" + "text/plain");
                    Intent intent = new Intent(Intent.ACTION_SEND, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e1) {
                    }
                }
            }
        });

        cross_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });

        ad.show();
    }

    /**
     * Deletes the .txt file at position pos, then rescans the folder and rebuilds the list with the
     * same filter and order as onCreate.
     */
    public void me(int pos) {
        //Open file from here
        try {
            // The text read here is discarded, and a read failure is only logged, so deletion goes
            // ahead regardless.
            getStringFromFile(Environment.getExternalStorageDirectory().toString() + "/" + "NewGrammarCheck" + "/" + names[pos]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = Environment.getExternalStorageDirectory() + File.separator + "NewGrammarCheck";
        final File f = new File(path);
        try {
            // filename is kept in a field so the confirmation toast below can show it.
            filename = getBaseName(names[pos]);
            // Rebuilt from the base name plus .txt, which matches names[pos] because only .txt names
            // are listed.
            final File fil = new File(f + "/" + filename + ".txt");
            fil.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String targetPath = Environment.getExternalStorageDirectory().toString() + "/" + "NewGrammarCheck" + "/";
        la = new ListAdapter(FileListActivity.this, names);
        mListView.setAdapter(la);
        Log.d("Files", "Path: " + targetPath);

        File targetDirector = new File(targetPath);

        File[] files = targetDirector.listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        // Any non-null listing passes; with no .txt file left the empty-state layout is shown.
        if (files != null && files.length >= 0) {

            // This length is provisional; names is replaced below by an array sized to the .txt
            // count only.
            names = new String[files.length];
            Log.d("Files", "Size: " + files.length);
            int txtCount = 0;
            for (int ta = 0; ta < files.length; ta++) {
                Log.d("Files", "FileName:" + files[ta].getName().toString());
                if (files[ta].getName().toString().endsWith(".txt")) {
                    txtCount++;
                }
            }
            names = new String[txtCount];
            // Same count-then-fill scheme as onCreate, so positions in the rebuilt list match
            // names again after the deletion.
            for (int ta = 0, j = 0; ta < files.length; ta++) {
                Log.d("Files", "FileName:" + files[ta].getName().toString());
                if (files[ta].getName().toString().endsWith(".txt")) {
                    names[j++] = files[ta].getName().toString();
                }
            }
            la = new ListAdapter(FileListActivity.this, names);
            mListView.setAdapter(la);
            la.notifyDataSetChanged();
            // Only the empty case changes visibility; nothing here makes a previously hidden list
            // visible again.
            if (txtCount == 0) {
                findViewById(R.id.noFileLayout).setVisibility(View.VISIBLE);
                mListView.setVisibility(View.INVISIBLE);
            }

            Toast.makeText(FileListActivity.this, filename + ".txt Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the container width from pixels to dp for an adaptive banner, e.g. 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
