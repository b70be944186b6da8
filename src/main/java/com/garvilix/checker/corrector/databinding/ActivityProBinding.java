/*
 * Binds the views of the activity_pro layout to typed, non-null fields, so callers can reach them
 * without their own findViewById calls. Callers enter through inflate or bind. inflate builds the
 * view tree from R.layout.activity_pro and hands its root to bind. bind looks up each required
 * child by resource ID and passes them all to the private constructor. If any required child is
 * missing, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance holds a view. The root must be a RelativeLayout, because binding casts it to
 * that type twice.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvilix.checker.corrector.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds one reference per required view plus the root. All fields are final and set once in the
 * constructor, so an instance never changes which views it points to, though the views themselves
 * can still be changed through these references.
 */
public final class ActivityProBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is the same object that the public field
     * main refers to, since bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each btn field is looked up under an ID spelled the same as the field. Like every view field
     * here, it is non-null in any instance that bind returns.
     */
    @NonNull
    public final ConstraintLayout btnMonthlyPlan;

    @NonNull
    public final ConstraintLayout btnWeeklyPlan;

    @NonNull
    public final ConstraintLayout btnYearlyPlan;

    @NonNull
    public final TextView cont;

    @NonNull
    public final ImageView cross;

    /**
     * Typed as the DotsIndicator class from the viewpagerdotsindicator package. It is found under
     * R.id.dots_indicator, the one looked-up view whose ID is not spelled the same as its field.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ConstraintLayout featuresLayout;

    @NonNull
    public final TextView limited;

    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * Not looked up by ID. bind fills it by casting the root itself, so it aliases rootView rather
     * than naming a separate child.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ImageView monthCheck;

    @NonNull
    public final TextView noCommitCancelAnytime;

    @NonNull
    public final LinearLayout policyLinks;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final RelativeLayout purchaseBtn;

    /**
     * subScreenBottomPolicyText1 to 8 are eight TextViews, each found by its own ID. The eight
     * numbered LinearLayout fields below are bound separately, and nothing here checks that a text
     * sits inside the layout with the same number.
     */
    @NonNull
    public final TextView subScreenBottomPolicyText1;

    @NonNull
    public final TextView subScreenBottomPolicyText2;

    @NonNull
    public final TextView subScreenBottomPolicyText3;

    @NonNull
    public final TextView subScreenBottomPolicyText4;

    @NonNull
    public final TextView subScreenBottomPolicyText5;

    @NonNull
    public final TextView subScreenBottomPolicyText6;

    @NonNull
    public final TextView subScreenBottomPolicyText7;

    @NonNull
    public final TextView subScreenBottomPolicyText8;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout1;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout2;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout3;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout4;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout5;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout6;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout7;

    @NonNull
    public final LinearLayout subScreenBottomPolicyTextLayout8;

    @NonNull
    public final TextView subScreenContinueWithText;

    @NonNull
    public final LinearLayout subScreenLimitedVersionTextList;

    @NonNull
    public final LinearLayout subScreenPremiumVersionText;

    @NonNull
    public final ImageView subSeparatorLine;

    @NonNull
    public final TextView termsOfUse;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView trialTv;

    @NonNull
    public final TextView tvGoPremium;

    @NonNull
    public final TextView tvPriceMonthly;

    @NonNull
    public final TextView tvPriceWeekly;

    @NonNull
    public final TextView tvPriceYearly;

    /**
     * Found like the other children. No adapter or page setup happens in this class, so any such
     * setup is left to code outside it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView weekCheck;

    @NonNull
    public final TextView weeklyPlan;

    @NonNull
    public final ImageView yearCheck;

    /**
     * Private, so instances come only from bind, which has already checked each argument.
     * Parameters follow field declaration order, and many share a type, so swapping two TextView
     * or LinearLayout arguments would compile but wire a field to the wrong view.
     */
    private ActivityProBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout btnMonthlyPlan, @NonNull ConstraintLayout btnWeeklyPlan,
            @NonNull ConstraintLayout btnYearlyPlan, @NonNull TextView cont, @NonNull ImageView cross,
            @NonNull DotsIndicator dotsIndicator, @NonNull ConstraintLayout featuresLayout,
            @NonNull TextView limited, @NonNull LinearLayout linearLayout5,
            @NonNull RelativeLayout main, @NonNull ImageView monthCheck,
            @NonNull TextView noCommitCancelAnytime, @NonNull LinearLayout policyLinks,
            @NonNull TextView privacyPolicy, @NonNull RelativeLayout purchaseBtn,
            @NonNull TextView subScreenBottomPolicyText1, @NonNull TextView subScreenBottomPolicyText2,
            @NonNull TextView subScreenBottomPolicyText3, @NonNull TextView subScreenBottomPolicyText4,
            @NonNull TextView subScreenBottomPolicyText5, @NonNull TextView subScreenBottomPolicyText6,
            @NonNull TextView subScreenBottomPolicyText7, @NonNull TextView subScreenBottomPolicyText8,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout1,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout2,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout3,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout4,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout5,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout6,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout7,
            @NonNull LinearLayout subScreenBottomPolicyTextLayout8,
            @NonNull TextView subScreenContinueWithText,
            @NonNull LinearLayout subScreenLimitedVersionTextList,
            @NonNull LinearLayout subScreenPremiumVersionText,
            @NonNull ImageView subSeparatorLine, @NonNull TextView termsOfUse,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView trialTv,
            @NonNull TextView tvGoPremium, @NonNull TextView tvPriceMonthly,
            @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly,
            @NonNull ViewPager2 viewPager, @NonNull ImageView weekCheck,
            @NonNull TextView weeklyPlan, @NonNull ImageView yearCheck) {
        // Plain stores with no validation; the @NonNull guarantee rests on bind having rejected
        // every null lookup before this call.
        this.rootView = rootView;
        this.btnMonthlyPlan = btnMonthlyPlan;
        this.btnWeeklyPlan = btnWeeklyPlan;
        this.btnYearlyPlan = btnYearlyPlan;
        this.cont = cont;
        this.cross = cross;
        this.dotsIndicator = dotsIndicator;
        this.featuresLayout = featuresLayout;
        this.limited = limited;
        this.linearLayout5 = linearLayout5;
        this.main = main;
        this.monthCheck = monthCheck;
        this.noCommitCancelAnytime = noCommitCancelAnytime;
        this.policyLinks = policyLinks;
        this.privacyPolicy = privacyPolicy;
        this.purchaseBtn = purchaseBtn;
        this.subScreenBottomPolicyText1 = subScreenBottomPolicyText1;
        this.subScreenBottomPolicyText2 = subScreenBottomPolicyText2;
        this.subScreenBottomPolicyText3 = subScreenBottomPolicyText3;
        this.subScreenBottomPolicyText4 = subScreenBottomPolicyText4;
        this.subScreenBottomPolicyText5 = subScreenBottomPolicyText5;
        this.subScreenBottomPolicyText6 = subScreenBottomPolicyText6;
        this.subScreenBottomPolicyText7 = subScreenBottomPolicyText7;
        this.subScreenBottomPolicyText8 = subScreenBottomPolicyText8;
        this.subScreenBottomPolicyTextLayout1 = subScreenBottomPolicyTextLayout1;
        this.subScreenBottomPolicyTextLayout2 = subScreenBottomPolicyTextLayout2;
        this.subScreenBottomPolicyTextLayout3 = subScreenBottomPolicyTextLayout3;
        this.subScreenBottomPolicyTextLayout4 = subScreenBottomPolicyTextLayout4;
        this.subScreenBottomPolicyTextLayout5 = subScreenBottomPolicyTextLayout5;
        this.subScreenBottomPolicyTextLayout6 = subScreenBottomPolicyTextLayout6;
        this.subScreenBottomPolicyTextLayout7 = subScreenBottomPolicyTextLayout7;
        this.subScreenBottomPolicyTextLayout8 = subScreenBottomPolicyTextLayout8;
        this.subScreenContinueWithText = subScreenContinueWithText;
        this.subScreenLimitedVersionTextList = subScreenLimitedVersionTextList;
        this.subScreenPremiumVersionText = subScreenPremiumVersionText;
        this.subSeparatorLine = subSeparatorLine;
        this.termsOfUse = termsOfUse;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.trialTv = trialTv;
        this.tvGoPremium = tvGoPremium;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvPriceWeekly = tvPriceWeekly;
        this.tvPriceYearly = tvPriceYearly;
        this.viewPager = viewPager;
        this.weekCheck = weekCheck;
        this.weeklyPlan = weeklyPlan;
        this.yearCheck = yearCheck;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
     * the root without a cast. It returns the stored reference and never re-inflates.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the layout attributes on the
     * XML root get no container to build layout params from, and nothing is attached.
     */
    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. If attachToParent is true, parent must be
     * non-null, because it is passed straight to addView.
     */
    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from the
        // parent's type. attachToRoot is always false here, so inflate returns the layout's own
        // root rather than the parent, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_pro, parent, false);
        // addView appends the root as the parent's last child. This runs before bind, so if bind
        // then throws, the root stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any NullPointerException for a missing view propagates from bind through here to the
        // caller of inflate.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one built by inflate. The lookups run in a
     * fixed order, so when several views are missing, only the first in that order is reported. A
     * view of the wrong class under a right ID fails with a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public static ActivityProBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on the first missing one, id holds its ID.
        int id;
        // The labeled block acts as a forward jump: any break missingId skips the constructor call
        // and lands at the error path after the block. The return inside the block runs only when
        // every lookup succeeded.
        missingId: {
            // id is assigned before each lookup, not after, so on a break it names the view that
            // was just not found. For example, if btnWeeklyPlan is absent, the break happens with
            // id equal to R.id.btnWeeklyPlan, and that name goes into the message.
            id = R.id.btnMonthlyPlan;
            // findChildViewById returns null when no view with this ID exists under the root. The
            // result type is inferred from the local's declared type, so the cast is checked at
            // this assignment.
            ConstraintLayout btnMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnMonthlyPlan == null) {
                break missingId;
            }

            id = R.id.btnWeeklyPlan;
            ConstraintLayout btnWeeklyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnWeeklyPlan == null) {
                break missingId;
            }

            id = R.id.btnYearlyPlan;
            ConstraintLayout btnYearlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnYearlyPlan == null) {
                break missingId;
            }

            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            id = R.id.cross;
            ImageView cross = ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            // Uses the XML ID dots_indicator but stores the view in dotsIndicator, so renaming
            // either side means keeping this pair in step.
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.featuresLayout;
            ConstraintLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
            if (featuresLayout == null) {
                break missingId;
            }

            id = R.id.limited;
            TextView limited = ViewBindings.findChildViewById(rootView, id);
            if (limited == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            // No lookup or null check: the root itself is cast, which throws ClassCastException if
            // the layout's root is not a RelativeLayout. id still holds R.id.linearLayout5 here
            // but is reassigned before the next break can use it.
            RelativeLayout main = (RelativeLayout) rootView;

            // Lookups resume in the same pattern. The order of these blocks decides only which ID
            // is reported first when several are absent, not what a successful result contains.
            id = R.id.monthCheck;
            ImageView monthCheck = ViewBindings.findChildViewById(rootView, id);
            if (monthCheck == null) {
                break missingId;
            }

            id = R.id.noCommitCancelAnytime;
            TextView noCommitCancelAnytime = ViewBindings.findChildViewById(rootView, id);
            if (noCommitCancelAnytime == null) {
                break missingId;
            }

            id = R.id.policyLinks;
            LinearLayout policyLinks = ViewBindings.findChildViewById(rootView, id);
            if (policyLinks == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.purchaseBtn;
            RelativeLayout purchaseBtn = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBtn == null) {
                break missingId;
            }

            // The eight numbered policy TextViews are checked one after another before any of the
            // eight numbered layouts. A missing layout is therefore reported only once all eight
            // texts have been found.
            id = R.id.subScreenBottomPolicyText1;
            TextView subScreenBottomPolicyText1 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText1 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText2;
            TextView subScreenBottomPolicyText2 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText2 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText3;
            TextView subScreenBottomPolicyText3 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText3 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText4;
            TextView subScreenBottomPolicyText4 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText4 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText5;
            TextView subScreenBottomPolicyText5 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText5 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText6;
            TextView subScreenBottomPolicyText6 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText6 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText7;
            TextView subScreenBottomPolicyText7 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText7 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyText8;
            TextView subScreenBottomPolicyText8 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyText8 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout1;
            LinearLayout subScreenBottomPolicyTextLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout1 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout2;
            LinearLayout subScreenBottomPolicyTextLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout2 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout3;
            LinearLayout subScreenBottomPolicyTextLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout3 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout4;
            LinearLayout subScreenBottomPolicyTextLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout4 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout5;
            LinearLayout subScreenBottomPolicyTextLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout5 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout6;
            LinearLayout subScreenBottomPolicyTextLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout6 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout7;
            LinearLayout subScreenBottomPolicyTextLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout7 == null) {
                break missingId;
            }

            id = R.id.subScreenBottomPolicyTextLayout8;
            LinearLayout subScreenBottomPolicyTextLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (subScreenBottomPolicyTextLayout8 == null) {
                break missingId;
            }

            id = R.id.subScreenContinueWithText;
            TextView subScreenContinueWithText = ViewBindings.findChildViewById(rootView, id);
            if (subScreenContinueWithText == null) {
                break missingId;
            }

            id = R.id.subScreenLimitedVersionTextList;
            LinearLayout subScreenLimitedVersionTextList = ViewBindings.findChildViewById(rootView, id);
            if (subScreenLimitedVersionTextList == null) {
                break missingId;
            }

            id = R.id.subScreenPremiumVersionText;
            LinearLayout subScreenPremiumVersionText = ViewBindings.findChildViewById(rootView, id);
            if (subScreenPremiumVersionText == null) {
                break missingId;
            }

            id = R.id.subSeparatorLine;
            ImageView subSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (subSeparatorLine == null) {
                break missingId;
            }

            id = R.id.termsOfUse;
            TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.trialTv;
            TextView trialTv = ViewBindings.findChildViewById(rootView, id);
            if (trialTv == null) {
                break missingId;
            }

            id = R.id.tvGoPremium;
            TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvGoPremium == null) {
                break missingId;
            }

            id = R.id.tvPriceMonthly;
            TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMonthly == null) {
                break missingId;
            }

            id = R.id.tvPriceWeekly;
            TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceWeekly == null) {
                break missingId;
            }

            id = R.id.tvPriceYearly;
            TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceYearly == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.weekCheck;
            ImageView weekCheck = ViewBindings.findChildViewById(rootView, id);
            if (weekCheck == null) {
                break missingId;
            }

            id = R.id.weeklyPlan;
            TextView weeklyPlan = ViewBindings.findChildViewById(rootView, id);
            if (weeklyPlan == null) {
                break missingId;
            }

            // Last required lookup. Once it passes, every local above holds a non-null view of its
            // declared type.
            id = R.id.yearCheck;
            ImageView yearCheck = ViewBindings.findChildViewById(rootView, id);
            if (yearCheck == null) {
                break missingId;
            }

            // The root is passed twice, once cast for rootView and once as main, so both fields
            // refer to the same RelativeLayout. Arguments must follow the constructor's parameter
            // order exactly.
            return new ActivityProBinding((RelativeLayout) rootView, btnMonthlyPlan, btnWeeklyPlan,
                    btnYearlyPlan, cont, cross, dotsIndicator, featuresLayout, limited,
                    linearLayout5, main, monthCheck, noCommitCancelAnytime, policyLinks,
                    privacyPolicy, purchaseBtn, subScreenBottomPolicyText1,
                    subScreenBottomPolicyText2, subScreenBottomPolicyText3,
                    subScreenBottomPolicyText4, subScreenBottomPolicyText5,
                    subScreenBottomPolicyText6, subScreenBottomPolicyText7,
                    subScreenBottomPolicyText8, subScreenBottomPolicyTextLayout1,
                    subScreenBottomPolicyTextLayout2, subScreenBottomPolicyTextLayout3,
                    subScreenBottomPolicyTextLayout4, subScreenBottomPolicyTextLayout5,
                    subScreenBottomPolicyTextLayout6, subScreenBottomPolicyTextLayout7,
                    subScreenBottomPolicyTextLayout8, subScreenContinueWithText,
                    subScreenLimitedVersionTextList, subScreenPremiumVersionText, subSeparatorLine,
                    termsOfUse, textView1, textView2, trialTv, tvGoPremium, tvPriceMonthly,
                    tvPriceWeekly, tvPriceYearly, viewPager, weekCheck, weeklyPlan, yearCheck);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full
        // resource name in the form package:type/entry, so the message shows a readable name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull return type true, and the failure
        // surfaces at binding time instead of at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
