/*
 * Holds only mutable static int fields and no methods, so every part of the program that reads or
 * writes Counts shares one value per name, each starting at zero when the class loads.
 */
package com.ixdavia.naeem.gcbygrammatically;

public class Counts {
    /**
     * Values live only in memory and go back to zero when the process restarts, as nothing here
     * saves them.
     */
    public static int btnEnterYourText;
    public static int btnCheckGrammar;
    public static int btnEraser;
    public static int btnOurMorepps;
    public static int btnYes;
    public static int btnNo;
    public static int btnEditText;
    public static int btnRecheck;
    public static int btnSavedFiles;
    public static int btnSaveFile;
    public static int btnSave;
    public static int btnCancel;
    public static int btnEnterFileName;
    public static int btnFileUpload;
    public static int btnOpen_File;
    public static int Btn_Incorrect_Suggestion;
    public static int btnDelete;
    public static int btnShare_File;
    public static int btnUpgradeToPro;
    public static int Btn_UPGRADE_TO_PRO;
    public static int Btn_Yearly_Plan;
    public static int btn_3_Month_Plan;
    public static int btn_Monthly_Plan;
    public static int Btn_Life_Time;
    public static int Btn_Try_free_for_3_Days;
    public static int Btn_Your_Feedback;
    public static int btnSideBar;
    public static int btnShareApp;
    public static int btnRateUs;
    /**
     * Declared int like the fields above, so it holds a number starting at zero, not an object
     * reference.
     */
    public static int mInterstitialAd;

}
